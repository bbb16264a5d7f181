/*
 * Maps the dialog_payout_info layout onto typed fields: two text views, three image views and a
 * nested toolbar binding, under a ConstraintLayout root. inflate produces the tree and passes it
 * to bind, which checks each id in a fixed order. Along the way it wraps the toolbar view with
 * IncludeToolbarBinding.bind, and it returns the holder once the last image view is found. A
 * missing child stops the sequence and is reported by resource name.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class DialogPayoutInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementInfoView;

  @NonNull
  public final ImageView mastercardImageView;

  @NonNull
  public final ImageView mirImageView;

  /**
   * Typed as IncludeToolbarBinding rather than a View; built from the child with id
   * payoutInfoToolbar.
   */
  @NonNull
  public final IncludeToolbarBinding payoutInfoToolbar;

  @NonNull
  public final TextView standardInfoView;

  @NonNull
  public final ImageView visaImageView;

  private DialogPayoutInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementInfoView, @NonNull ImageView mastercardImageView,
      @NonNull ImageView mirImageView, @NonNull IncludeToolbarBinding payoutInfoToolbar,
      @NonNull TextView standardInfoView, @NonNull ImageView visaImageView) {
    this.rootView = rootView;
    this.agreementInfoView = agreementInfoView;
    this.mastercardImageView = mastercardImageView;
    this.mirImageView = mirImageView;
    this.payoutInfoToolbar = payoutInfoToolbar;
    this.standardInfoView = standardInfoView;
    this.visaImageView = visaImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. With attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_payout_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayoutInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreementInfoView;
      TextView agreementInfoView = ViewBindings.findChildViewById(rootView, id);
      if (agreementInfoView == null) {
        break missingId;
      }

      id = R.id.mastercardImageView;
      ImageView mastercardImageView = ViewBindings.findChildViewById(rootView, id);
      if (mastercardImageView == null) {
        break missingId;
      }

      id = R.id.mirImageView;
      ImageView mirImageView = ViewBindings.findChildViewById(rootView, id);
      if (mirImageView == null) {
        break missingId;
      }

      id = R.id.payoutInfoToolbar;
      // The presence check comes before the nested bind, so a missing toolbar is reported under
      // payoutInfoToolbar's id rather than reaching IncludeToolbarBinding.bind.
      View payoutInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (payoutInfoToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_payoutInfoToolbar = IncludeToolbarBinding.bind(payoutInfoToolbar);

      id = R.id.standardInfoView;
      TextView standardInfoView = ViewBindings.findChildViewById(rootView, id);
      if (standardInfoView == null) {
        break missingId;
      }

      id = R.id.visaImageView;
      ImageView visaImageView = ViewBindings.findChildViewById(rootView, id);
      if (visaImageView == null) {
        break missingId;
      }

      return new DialogPayoutInfoBinding((ConstraintLayout) rootView, agreementInfoView,
          mastercardImageView, mirImageView, binding_payoutInfoToolbar, standardInfoView,
          visaImageView);
    }
    // Suppose agreementInfoView and mastercardImageView were found but mirImageView is absent. The
    // block then exits with id equal to R.id.mirImageView, and the message names mirImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
