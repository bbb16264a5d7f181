/*
 * Gives typed access to the dialog_full_screen_message layout: a close button, an image and two
 * text views under a RelativeLayout root. Callers create it through inflate, which inflates and
 * then binds, or call bind on an existing tree. bind looks up the four children in a fixed order,
 * recording the id before each lookup, and throws on the first one absent. As a result, a holder
 * is never built with a null field.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.drararen.R;

public final class DialogFullScreenMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  private DialogFullScreenMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull AppCompatImageView imageView,
      @NonNull TextView messageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullScreenMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the layout root itself rather than
    // the parent, which bind needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.dialog_full_screen_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullScreenMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the error path report the right view. For
      // example, with closeButton found but imageView missing, id equals R.id.imageView when the
      // block is left.
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DialogFullScreenMessageBinding((RelativeLayout) rootView, closeButton, imageView,
          messageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
