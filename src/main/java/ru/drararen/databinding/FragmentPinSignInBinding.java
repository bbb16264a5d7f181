/*
 * Gives typed access to the views of the fragment_pin_sign_in layout. The views are a
 * KeyboardWidget, a logo ImageView, two LinearLayouts and a title TextView, all below a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which looks up the
 * five children in declaration order and then builds the binding through the private constructor.
 * A missing child makes bind throw with that child's resource name, so a binding that is returned
 * has every field set.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;
import ru.drararen.presentation.custom.KeyboardWidget;

public final class FragmentPinSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's own KeyboardWidget. A view with this ID of any other class fails the
   * implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final KeyboardWidget keyboard;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout pinEnterLayout;

  @NonNull
  public final TextView pinEnterTitleView;

  @NonNull
  public final LinearLayout pinLayout;

  private FragmentPinSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyboardWidget keyboard, @NonNull ImageView logoView,
      @NonNull LinearLayout pinEnterLayout, @NonNull TextView pinEnterTitleView,
      @NonNull LinearLayout pinLayout) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.logoView = logoView;
    this.pinEnterLayout = pinEnterLayout;
    this.pinEnterTitleView = pinEnterTitleView;
    this.pinLayout = pinLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_pin_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinSignInBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.keyboard;
      // The assignment carries an implicit cast to KeyboardWidget, so a type mismatch surfaces
      // here rather than as the missing-view error below.
      KeyboardWidget keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.pinEnterLayout;
      LinearLayout pinEnterLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinEnterLayout == null) {
        break missingId;
      }

      id = R.id.pinEnterTitleView;
      TextView pinEnterTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pinEnterTitleView == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a non-ConstraintLayout root
      // throws ClassCastException at this point.
      return new FragmentPinSignInBinding((ConstraintLayout) rootView, keyboard, logoView,
          pinEnterLayout, pinEnterTitleView, pinLayout);
    }
    // id holds the last ID assigned before the break, which is the one that was not found. For
    // example, if pinEnterLayout is absent, the message names it and pinEnterTitleView is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
