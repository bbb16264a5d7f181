/*
 * Wraps the dialog_selection layout, exposing a RecyclerView and the nested binding of its
 * included toolbar alongside the ConstraintLayout root. Callers get an instance from one of the
 * inflate overloads or from bind on an existing view. bind checks both children by id and throws a
 * NullPointerException with the missing id's name if either is absent.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class DialogSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsView;

  @NonNull
  public final IncludeToolbarBinding selectionToolbar;

  private DialogSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsView, @NonNull IncludeToolbarBinding selectionToolbar) {
    this.rootView = rootView;
    this.itemsView = itemsView;
    this.selectionToolbar = selectionToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.itemsView;
      RecyclerView itemsView = ViewBindings.findChildViewById(rootView, id);
      if (itemsView == null) {
        break missingId;
      }

      id = R.id.selectionToolbar;
      View selectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectionToolbar == null) {
        break missingId;
      }
      // The toolbar is fetched as a plain View and handed to IncludeToolbarBinding.bind, whose
      // result is stored instead of the view itself.
      IncludeToolbarBinding binding_selectionToolbar = IncludeToolbarBinding.bind(selectionToolbar);

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new DialogSelectionBinding((ConstraintLayout) rootView, itemsView,
          binding_selectionToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
