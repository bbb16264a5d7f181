/*
 * Holds the views of the dialog_notification_details layout under a ConstraintLayout root: a
 * LinearLayout and an ImageView for closing, two text views, and a details button. The inflate
 * overloads build the tree and delegate to bind. bind resolves the five ids one after another and
 * constructs the holder only if every lookup succeeded. Failure is reported as a
 * NullPointerException carrying the resource name of the first missing id.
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

import com.google.android.material.button.MaterialButton;

import ru.drararen.R;

public final class DialogNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final MaterialButton detailsButton;

  @NonNull
  public final TextView titleView;

  private DialogNotificationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout closeLayout, @NonNull ImageView closeView,
      @NonNull TextView descriptionView, @NonNull MaterialButton detailsButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.closeView = closeView;
    this.descriptionView = descriptionView;
    this.detailsButton = detailsButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false keeps the returned view the layout root. The
    // optional attach happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks decides which id is reported when several are absent. With closeLayout
      // and titleView both missing, only closeLayout is named.
      id = R.id.closeLayout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root cast assumes a
      // ConstraintLayout.
      return new DialogNotificationDetailsBinding((ConstraintLayout) rootView, closeLayout,
          closeView, descriptionView, detailsButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
