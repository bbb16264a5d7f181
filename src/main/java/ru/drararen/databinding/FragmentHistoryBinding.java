/*
 * Gives typed access to the fragment_history layout: a toolbar wrapped in its own binding and a
 * RecyclerView, under a ConstraintLayout root. inflate builds the tree and delegates to bind,
 * which finds the toolbar first and then the list. Whichever is absent first is named in the
 * NullPointerException that bind throws.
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

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding made from the view with id historyToolbar, not that view itself.
   */
  @NonNull
  public final IncludeToolbarBinding historyToolbar;

  @NonNull
  public final RecyclerView interviewsView;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarBinding historyToolbar, @NonNull RecyclerView interviewsView) {
    this.rootView = rootView;
    this.historyToolbar = historyToolbar;
    this.interviewsView = interviewsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here; attaching, when requested, needs a non-null
    // parent and happens in the next step.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.historyToolbar;
      View historyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (historyToolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to exist, and before interviewsView is looked up,
      // so an exception from this nested bind stops binding before the list lookup.
      IncludeToolbarBinding binding_historyToolbar = IncludeToolbarBinding.bind(historyToolbar);

      id = R.id.interviewsView;
      RecyclerView interviewsView = ViewBindings.findChildViewById(rootView, id);
      if (interviewsView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, binding_historyToolbar,
          interviewsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
