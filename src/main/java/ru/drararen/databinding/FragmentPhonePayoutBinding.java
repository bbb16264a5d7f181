/*
 * Gives typed access to the views of the fragment_phone_payout layout. The views are two text
 * inputs, three TextViews, a button, a RecyclerView and a toolbar include. inflate builds the tree
 * and hands its root to bind, which looks up each child and wraps the include in an
 * IncludeToolbarBinding. The private constructor only receives views that were already found. As a
 * result, a returned binding never holds a null field, and a layout missing any of these IDs fails
 * at bind time rather than later in the fragment.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.drararen.R;

public final class FragmentPhonePayoutBinding implements ViewBinding {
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
  public final TextInputEditText phoneView;

  @NonNull
  public final RecyclerView suggestionsView;

  private FragmentPhonePayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountErrorView, @NonNull TextInputEditText amountView,
      @NonNull IncludeToolbarBinding cardPayoutToolbar, @NonNull TextView feeView,
      @NonNull TextView infoView, @NonNull MaterialButton payoutButton,
      @NonNull TextInputEditText phoneView, @NonNull RecyclerView suggestionsView) {
    this.rootView = rootView;
    this.amountErrorView = amountErrorView;
    this.amountView = amountView;
    this.cardPayoutToolbar = cardPayoutToolbar;
    this.feeView = feeView;
    this.infoView = infoView;
    this.payoutButton = payoutButton;
    this.phoneView = phoneView;
    this.suggestionsView = suggestionsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonePayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonePayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added by hand when asked; a true attachToParent
    // with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_phone_payout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonePayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.amountErrorView;
      TextView amountErrorView = ViewBindings.findChildViewById(rootView, id);
      if (amountErrorView == null) {
        break missingId;
      }

      id = R.id.amountView;
      // The generic lookup casts to the assigned type. A view with this ID that is not a
      // TextInputEditText throws ClassCastException here instead of reaching the missing-view
      // message.
      TextInputEditText amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.cardPayoutToolbar;
      View cardPayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardPayoutToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and its root is handed to IncludeToolbarBinding.bind,
      // which builds the nested binding from that view.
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

      id = R.id.phoneView;
      TextInputEditText phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.suggestionsView;
      RecyclerView suggestionsView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsView == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException only when every child is present.
      return new FragmentPhonePayoutBinding((ConstraintLayout) rootView, amountErrorView, amountView,
          binding_cardPayoutToolbar, feeView, infoView, payoutButton, phoneView, suggestionsView);
    }
    // Example: if amountErrorView and feeView are both absent, the message names amountErrorView.
    // The block is left at the first failed lookup, so the later IDs are never assigned or
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
