/*
 * Binds the dialog_bottom_message layout to six typed fields: five text views and one linear
 * layout. inflate builds the view tree and forwards it to bind, which resolves each child by id in
 * declaration order and stops at the first absence. The holder keeps a FrameLayout root that
 * getRoot exposes. Every field is set once in the private constructor, so a binding reflects the
 * views found at bind time.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class DialogBottomMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView availableInRussiaView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView otherView;

  @NonNull
  public final TextView russiaView;

  @NonNull
  public final LinearLayout selectCountryLayout;

  @NonNull
  public final TextView titleView;

  private DialogBottomMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView availableInRussiaView, @NonNull TextView messageView,
      @NonNull TextView otherView, @NonNull TextView russiaView,
      @NonNull LinearLayout selectCountryLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.availableInRussiaView = availableInRussiaView;
    this.messageView = messageView;
    this.otherView = otherView;
    this.russiaView = russiaView;
    this.selectCountryLayout = selectCountryLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's XML layout params are not applied and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMessageBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id set to the view that was not found.
    // That skips the constructor and falls through to the exception.
    missingId: {
      id = R.id.availableInRussiaView;
      TextView availableInRussiaView = ViewBindings.findChildViewById(rootView, id);
      if (availableInRussiaView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.otherView;
      TextView otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.russiaView;
      TextView russiaView = ViewBindings.findChildViewById(rootView, id);
      if (russiaView == null) {
        break missingId;
      }

      id = R.id.selectCountryLayout;
      LinearLayout selectCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A root of another type passed to bind
      // throws ClassCastException here even though every child was found.
      return new DialogBottomMessageBinding((FrameLayout) rootView, availableInRussiaView,
          messageView, otherView, russiaView, selectCountryLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
