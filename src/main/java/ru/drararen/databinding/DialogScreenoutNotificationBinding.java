/*
 * Binds the dialog_screenout_notification layout, whose root is a LinearLayout, to four typed
 * fields: two text views, an image view and a MaterialButton. inflate builds the view tree and
 * hands its root to bind. bind looks the four children up by id and returns a binding only when
 * all are present; otherwise it throws a NullPointerException carrying the missing id's resource
 * name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.drararen.R;

public final class DialogScreenoutNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final MaterialButton detailsButton;

  private DialogScreenoutNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountView, @NonNull ImageView closeView,
      @NonNull TextView descriptionView, @NonNull MaterialButton detailsButton) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.closeView = closeView;
    this.descriptionView = descriptionView;
    this.detailsButton = detailsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScreenoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so LayoutInflater returns
    // the inflated root that bind needs instead of the parent. A caller asking to attach must pass
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_screenout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScreenoutNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.amountView;
      // The generic lookup returns the view typed by the assignment, so a view with this id but
      // another class fails here with a ClassCastException rather than a null.
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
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

      return new DialogScreenoutNotificationBinding((LinearLayout) rootView, amountView, closeView,
          descriptionView, detailsButton);
    }
    // With every view missing, the first check breaks, so the message names amountView, the
    // alphabetically first id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
