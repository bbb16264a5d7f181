/*
 * Gives typed access to the views of the fragment_payout_history layout. inflate builds the view
 * tree, then bind finds the toolbar include, the ViewPager2 and the TabLayout below the root, so
 * callers never call findViewById themselves. The constructor is private, so every instance comes
 * from bind. bind either returns a binding with all fields set or throws. The toolbar include is
 * wrapped in its own IncludeToolbarBinding instead of being kept as a bare View.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.drararen.R;

public final class FragmentPayoutHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the include's root view, so the toolbar's inner views are reached
   * through this object.
   */
  @NonNull
  public final IncludeToolbarBinding payoutHistoryToolbar;

  @NonNull
  public final ViewPager2 payoutsPager;

  @NonNull
  public final TabLayout payoutsTabs;

  private FragmentPayoutHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarBinding payoutHistoryToolbar, @NonNull ViewPager2 payoutsPager,
      @NonNull TabLayout payoutsTabs) {
    this.rootView = rootView;
    this.payoutHistoryToolbar = payoutHistoryToolbar;
    this.payoutsPager = payoutsPager;
    this.payoutsTabs = payoutsTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // false leaves attaching to the step below. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payout_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayoutHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.payoutHistoryToolbar;
      View payoutHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (payoutHistoryToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_payoutHistoryToolbar = IncludeToolbarBinding.bind(payoutHistoryToolbar);

      id = R.id.payoutsPager;
      ViewPager2 payoutsPager = ViewBindings.findChildViewById(rootView, id);
      if (payoutsPager == null) {
        break missingId;
      }

      id = R.id.payoutsTabs;
      TabLayout payoutsTabs = ViewBindings.findChildViewById(rootView, id);
      if (payoutsTabs == null) {
        break missingId;
      }

      return new FragmentPayoutHistoryBinding((ConstraintLayout) rootView,
          binding_payoutHistoryToolbar, payoutsPager, payoutsTabs);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    // getResourceName turns it into a readable name for the message, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
