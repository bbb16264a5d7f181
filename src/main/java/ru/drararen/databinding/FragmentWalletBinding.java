/*
 * Binds the wallet screen layout, whose root is a SwipeRefreshLayout, to typed fields for its
 * balance rows, action text views, dividers, top block and dark toolbar. inflate builds
 * R.layout.fragment_wallet and passes the root to bind, which finds seventeen children by id,
 * takes the refresh layout from the root itself and wraps the included toolbar in an
 * IncludeToolbarDarkBinding. bind throws on the first child it cannot find, so an instance only
 * exists with every field set.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final View currentBalanceDelimiterView;

  @NonNull
  public final AppCompatImageView currentBalanceImageView;

  @NonNull
  public final TextView currentBalanceInfoView;

  @NonNull
  public final TextView currentBalanceLabelView;

  @NonNull
  public final TextView currentBalanceView;

  @NonNull
  public final View delimiterView;

  @NonNull
  public final AppCompatImageView donatedImageView;

  @NonNull
  public final TextView donatedLabelView;

  @NonNull
  public final TextView donatedView;

  @NonNull
  public final AppCompatImageView paidOutImageView;

  @NonNull
  public final TextView paidOutLabelView;

  @NonNull
  public final TextView paidOutView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView toCardView;

  @NonNull
  public final TextView toDonateView;

  @NonNull
  public final TextView toPhoneView;

  @NonNull
  public final LinearLayout topBlockLayout;

  @NonNull
  public final IncludeToolbarDarkBinding walletToolbar;

  private FragmentWalletBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull View currentBalanceDelimiterView,
      @NonNull AppCompatImageView currentBalanceImageView,
      @NonNull TextView currentBalanceInfoView, @NonNull TextView currentBalanceLabelView,
      @NonNull TextView currentBalanceView, @NonNull View delimiterView,
      @NonNull AppCompatImageView donatedImageView, @NonNull TextView donatedLabelView,
      @NonNull TextView donatedView, @NonNull AppCompatImageView paidOutImageView,
      @NonNull TextView paidOutLabelView, @NonNull TextView paidOutView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView toCardView,
      @NonNull TextView toDonateView, @NonNull TextView toPhoneView,
      @NonNull LinearLayout topBlockLayout, @NonNull IncludeToolbarDarkBinding walletToolbar) {
    this.rootView = rootView;
    this.currentBalanceDelimiterView = currentBalanceDelimiterView;
    this.currentBalanceImageView = currentBalanceImageView;
    this.currentBalanceInfoView = currentBalanceInfoView;
    this.currentBalanceLabelView = currentBalanceLabelView;
    this.currentBalanceView = currentBalanceView;
    this.delimiterView = delimiterView;
    this.donatedImageView = donatedImageView;
    this.donatedLabelView = donatedLabelView;
    this.donatedView = donatedView;
    this.paidOutImageView = paidOutImageView;
    this.paidOutLabelView = paidOutLabelView;
    this.paidOutView = paidOutView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toCardView = toCardView;
    this.toDonateView = toDonateView;
    this.toPhoneView = toPhoneView;
    this.topBlockLayout = topBlockLayout;
    this.walletToolbar = walletToolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params during inflation, while attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a null result breaks out with id still on that view; e.g.
    // if the first eight are found but donatedView is not, id holds R.id.donatedView and none of
    // the later views are searched.
    missingId: {
      id = R.id.currentBalanceDelimiterView;
      View currentBalanceDelimiterView = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceDelimiterView == null) {
        break missingId;
      }

      id = R.id.currentBalanceImageView;
      AppCompatImageView currentBalanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceImageView == null) {
        break missingId;
      }

      id = R.id.currentBalanceInfoView;
      TextView currentBalanceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceInfoView == null) {
        break missingId;
      }

      id = R.id.currentBalanceLabelView;
      TextView currentBalanceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceLabelView == null) {
        break missingId;
      }

      id = R.id.currentBalanceView;
      TextView currentBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceView == null) {
        break missingId;
      }

      id = R.id.delimiterView;
      View delimiterView = ViewBindings.findChildViewById(rootView, id);
      if (delimiterView == null) {
        break missingId;
      }

      id = R.id.donatedImageView;
      AppCompatImageView donatedImageView = ViewBindings.findChildViewById(rootView, id);
      if (donatedImageView == null) {
        break missingId;
      }

      id = R.id.donatedLabelView;
      TextView donatedLabelView = ViewBindings.findChildViewById(rootView, id);
      if (donatedLabelView == null) {
        break missingId;
      }

      id = R.id.donatedView;
      TextView donatedView = ViewBindings.findChildViewById(rootView, id);
      if (donatedView == null) {
        break missingId;
      }

      id = R.id.paidOutImageView;
      AppCompatImageView paidOutImageView = ViewBindings.findChildViewById(rootView, id);
      if (paidOutImageView == null) {
        break missingId;
      }

      id = R.id.paidOutLabelView;
      TextView paidOutLabelView = ViewBindings.findChildViewById(rootView, id);
      if (paidOutLabelView == null) {
        break missingId;
      }

      id = R.id.paidOutView;
      TextView paidOutView = ViewBindings.findChildViewById(rootView, id);
      if (paidOutView == null) {
        break missingId;
      }

      // The root is used directly rather than searched for. The cast throws ClassCastException if
      // the view given to bind is another type, but because it sits between lookups, a missing
      // view among the first twelve is reported before the cast runs.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toCardView;
      TextView toCardView = ViewBindings.findChildViewById(rootView, id);
      if (toCardView == null) {
        break missingId;
      }

      id = R.id.toDonateView;
      TextView toDonateView = ViewBindings.findChildViewById(rootView, id);
      if (toDonateView == null) {
        break missingId;
      }

      id = R.id.toPhoneView;
      TextView toPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (toPhoneView == null) {
        break missingId;
      }

      id = R.id.topBlockLayout;
      LinearLayout topBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBlockLayout == null) {
        break missingId;
      }

      id = R.id.walletToolbar;
      View walletToolbar = ViewBindings.findChildViewById(rootView, id);
      if (walletToolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so bind is handed a found view.
      IncludeToolbarDarkBinding binding_walletToolbar = IncludeToolbarDarkBinding.bind(walletToolbar);

      // The root is cast again here, so rootView and swipeRefreshLayout in the new instance are
      // the same object.
      return new FragmentWalletBinding((SwipeRefreshLayout) rootView, currentBalanceDelimiterView,
          currentBalanceImageView, currentBalanceInfoView, currentBalanceLabelView,
          currentBalanceView, delimiterView, donatedImageView, donatedLabelView, donatedView,
          paidOutImageView, paidOutLabelView, paidOutView, swipeRefreshLayout, toCardView,
          toDonateView, toPhoneView, topBlockLayout, binding_walletToolbar);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
