/*
 * Binds the item_faq_category layout, whose ConstraintLayout root holds categoryImageView,
 * categoryTitleView and a FlexboxLayout named questionsLayout. bind resolves those three children
 * by id and takes the root itself as categoryLayout, so getRoot and categoryLayout return the same
 * view. A missing child ends binding with a NullPointerException naming it.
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

import com.google.android.flexbox.FlexboxLayout;

import ru.drararen.R;

public final class ItemFaqCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  /**
   * Aliases the root: bind passes the same view as rootView and as categoryLayout.
   */
  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final TextView categoryTitleView;

  @NonNull
  public final FlexboxLayout questionsLayout;

  private ItemFaqCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull ConstraintLayout categoryLayout,
      @NonNull TextView categoryTitleView, @NonNull FlexboxLayout questionsLayout) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryLayout = categoryLayout;
    this.categoryTitleView = categoryTitleView;
    this.questionsLayout = questionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets that container's layout
    // parameters; adding it when attachToParent is true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_faq_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Children are checked in the order categoryImageView, categoryTitleView, questionsLayout,
      // and the first one missing is the one reported.
      id = R.id.categoryImageView;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      // Cast after the image lookup, so a tree missing categoryImageView reports that id even when
      // the root has the wrong type. Otherwise, a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout categoryLayout = (ConstraintLayout) rootView;

      id = R.id.categoryTitleView;
      TextView categoryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleView == null) {
        break missingId;
      }

      id = R.id.questionsLayout;
      FlexboxLayout questionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionsLayout == null) {
        break missingId;
      }

      return new ItemFaqCategoryBinding((ConstraintLayout) rootView, categoryImageView,
          categoryLayout, categoryTitleView, questionsLayout);
    }
    // id still holds the last id assigned before the break, one of the three looked-up children,
    // never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
