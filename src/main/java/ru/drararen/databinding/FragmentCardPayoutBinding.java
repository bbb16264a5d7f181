/*
 * Binds the fragment_card_payout layout to seven typed fields, plus the ConstraintLayout root:
 * four text views, a TextInputEditText, a MaterialButton and the included toolbar's
 * IncludeToolbarBinding. Callers obtain it through inflate, which builds the views and calls bind,
 * or through bind on a view that already exists. bind looks the ids up in alphabetical order and
 * stops at the first missing one, throwing a NullPointerException that names it. A returned
 * binding therefore always has every field set.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.drararen.R;

public final class FragmentCardPayoutBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts the given view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountErrorView;

  @NonNull
  public final TextInputEditText amountView;

  @NonNull
  public final IncludeToolbarBinding cardPayoutToolbar;

  @NonNull
  public final TextView feeView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final MaterialButton payoutButton;

  @NonNull
  public final TextView selectCardView;

  private FragmentCardPayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountErrorView, @NonNull TextInputEditText amountView,
      @NonNull IncludeToolbarBinding cardPayoutToolbar, @NonNull TextView feeView,
      @NonNull TextView infoView, @NonNull MaterialButton payoutButton,
      @NonNull TextView selectCardView) {
    this.rootView = rootView;
    this.amountErrorView = amountErrorView;
    this.amountView = amountView;
    this.cardPayoutToolbar = cardPayoutToolbar;
    this.feeView = feeView;
    this.infoView = infoView;
    this.payoutButton = payoutButton;
    this.selectCardView = selectCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false. The parent
    // still supplies LayoutParams, and attaching is done below when asked.
    View root = inflater.inflate(R.layout.fragment_card_payout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. If amountErrorView is found but amountView is missing, the
    // break leaves id equal to R.id.amountView and the message names it.
    missingId: {
      id = R.id.amountErrorView;
      TextView amountErrorView = ViewBindings.findChildViewById(rootView, id);
      if (amountErrorView == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextInputEditText amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      // The toolbar sits third in the order, so a missing toolbar is reported ahead of feeView,
      // infoView, payoutButton and selectCardView.
      id = R.id.cardPayoutToolbar;
      View cardPayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardPayoutToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_cardPayoutToolbar = IncludeToolbarBinding.bind(cardPayoutToolbar);

      id = R.id.feeView;
      TextView feeView = ViewBindings.findChildViewById(rootView, id);
      if (feeView == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.payoutButton;
      MaterialButton payoutButton = ViewBindings.findChildViewById(rootView, id);
      if (payoutButton == null) {
        break missingId;
      }

      id = R.id.selectCardView;
      TextView selectCardView = ViewBindings.findChildViewById(rootView, id);
      if (selectCardView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws a
      // ClassCastException only after every child was found.
      return new FragmentCardPayoutBinding((ConstraintLayout) rootView, amountErrorView, amountView,
          binding_cardPayoutToolbar, feeView, infoView, payoutButton, selectCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the package-qualified resource name, ending in
    // something like ":id/selectCardView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
