/*
 * Binds the item_duration layout, a FrameLayout root with one required TextView, durationView.
 * inflate builds the tree and optionally adds it to a parent. bind returns the binding or throws,
 * naming durationView when it is absent.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class ItemDurationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the root by id; bind fails before construction if it is missing, so it is never
   * null here.
   */
  @NonNull
  public final TextView durationView;

  private ItemDurationBinding(@NonNull FrameLayout rootView, @NonNull TextView durationView) {
    this.rootView = rootView;
    this.durationView = durationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this root; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.durationView;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      // The FrameLayout cast follows the lookup, so a wrong root type is detected only once
      // durationView has been found.
      return new ItemDurationBinding((FrameLayout) rootView, durationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
