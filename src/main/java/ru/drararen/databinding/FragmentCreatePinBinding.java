/*
 * Binds the create-PIN layout: a toolbar, error and info texts, a keyboard widget, and separate
 * layouts and title texts named for entry and retry. Resolution of views happens only in bind, and
 * both inflate overloads end there. Callers then use the public fields directly and getRoot as the
 * view to display. A missing view makes bind throw before any instance is built, so it never
 * returns a partly filled binding.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;
import ru.drararen.presentation.custom.KeyboardWidget;

public final class FragmentCreatePinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeToolbarBinding createPinToolbar;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView infoView;

  /**
   * A project widget type. The view with this id must be of that class, because
   * findChildViewById's generic result is assigned straight to a KeyboardWidget.
   */
  @NonNull
  public final KeyboardWidget keyboard;

  @NonNull
  public final LinearLayout pinEnterLayout;

  @NonNull
  public final TextView pinEnterTitleView;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final LinearLayout pinRetryLayout;

  @NonNull
  public final TextView pinRetryTitleView;

  private FragmentCreatePinBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarBinding createPinToolbar, @NonNull TextView errorView,
      @NonNull TextView infoView, @NonNull KeyboardWidget keyboard,
      @NonNull LinearLayout pinEnterLayout, @NonNull TextView pinEnterTitleView,
      @NonNull LinearLayout pinLayout, @NonNull LinearLayout pinRetryLayout,
      @NonNull TextView pinRetryTitleView) {
    this.rootView = rootView;
    this.createPinToolbar = createPinToolbar;
    this.errorView = errorView;
    this.infoView = infoView;
    this.keyboard = keyboard;
    this.pinEnterLayout = pinEnterLayout;
    this.pinEnterTitleView = pinEnterTitleView;
    this.pinLayout = pinLayout;
    this.pinRetryLayout = pinRetryLayout;
    this.pinRetryTitleView = pinRetryTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent, which is why the optional attach is done
    // separately below. The parent is passed only so that the root gets fitting layout params.
    View root = inflater.inflate(R.layout.fragment_create_pin, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break leaves the block with id still holding the id of the lookup that failed. The
    // checks run in alphabetical order of id names, so the first missing name in that order is the
    // one reported.
    missingId: {
      id = R.id.createPinToolbar;
      View createPinToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createPinToolbar == null) {
        break missingId;
      }
      // The include is looked up as a plain View and then bound separately.
      IncludeToolbarBinding binding_createPinToolbar = IncludeToolbarBinding.bind(createPinToolbar);

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // If the id exists but names a view of another class, the implicit cast in this assignment
      // throws ClassCastException instead of reaching the missing-view message.
      KeyboardWidget keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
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

      id = R.id.pinRetryLayout;
      LinearLayout pinRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinRetryLayout == null) {
        break missingId;
      }

      id = R.id.pinRetryTitleView;
      TextView pinRetryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pinRetryTitleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. All nine child references are
      // checked non-null by this point.
      return new FragmentCreatePinBinding((ConstraintLayout) rootView, binding_createPinToolbar,
          errorView, infoView, keyboard, pinEnterLayout, pinEnterTitleView, pinLayout,
          pinRetryLayout, pinRetryTitleView);
    }
    // Turns the numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
