/*
 * Wraps the select-card layout, whose root must be a ConstraintLayout, and exposes a text view, a
 * RecyclerView and the included toolbar as typed fields. inflate builds
 * R.layout.fragment_select_card and passes it to bind. bind searches the three children in order
 * and builds an instance only when all are present; otherwise it throws, naming the first missing
 * id.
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

import ru.drararen.R;

public final class FragmentSelectCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCardView;

  @NonNull
  public final RecyclerView cardsView;

  /**
   * Nested binding for the included toolbar, reached through IncludeToolbarBinding rather than as
   * a raw View.
   */
  @NonNull
  public final IncludeToolbarBinding selectCardToolbar;

  private FragmentSelectCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCardView, @NonNull RecyclerView cardsView,
      @NonNull IncludeToolbarBinding selectCardToolbar) {
    this.rootView = rootView;
    this.addCardView = addCardView;
    this.cardsView = cardsView;
    this.selectCardToolbar = selectCardToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only lends layout params; addView
    // attaches the root below, which means a non-null parent is needed when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addCardView;
      TextView addCardView = ViewBindings.findChildViewById(rootView, id);
      if (addCardView == null) {
        break missingId;
      }

      id = R.id.cardsView;
      RecyclerView cardsView = ViewBindings.findChildViewById(rootView, id);
      if (cardsView == null) {
        break missingId;
      }

      id = R.id.selectCardToolbar;
      View selectCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectCardToolbar == null) {
        break missingId;
      }
      // Only the toolbar root is located here; its inner views are handled by
      // IncludeToolbarBinding.bind.
      IncludeToolbarBinding binding_selectCardToolbar = IncludeToolbarBinding.bind(selectCardToolbar);

      return new FragmentSelectCardBinding((ConstraintLayout) rootView, addCardView, cardsView,
          binding_selectCardToolbar);
    }
    // For example, with cardsView absent, id still holds R.id.cardsView when the block is left,
    // and that id's resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
