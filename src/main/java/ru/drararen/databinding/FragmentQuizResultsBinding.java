/*
 * Gives typed access to the views of the fragment_quiz_results layout below a ConstraintLayout
 * root. The views are a plain View, a TabLayout, a ViewPager2, a toolbar include and a TextView.
 * inflate builds the tree and passes its root to bind, which looks up the children in declaration
 * order and wraps the include in an IncludeToolbarDarkBinding. The constructor is private and
 * receives only views already found. So a returned binding has no null field, and a layout lacking
 * any ID fails in bind with that ID's name.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.drararen.R;

public final class FragmentQuizResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies the binding.
   */
  @NonNull
  public final View delimiterView;

  @NonNull
  public final TabLayout dotsResultsTabLayout;

  @NonNull
  public final ViewPager2 questionResultsViewPager;

  /**
   * Nested binding built with the dark toolbar's binding class from the include's root view.
   */
  @NonNull
  public final IncludeToolbarDarkBinding quizResultsToolbar;

  @NonNull
  public final TextView quizResultsTypeView;

  private FragmentQuizResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View delimiterView, @NonNull TabLayout dotsResultsTabLayout,
      @NonNull ViewPager2 questionResultsViewPager,
      @NonNull IncludeToolbarDarkBinding quizResultsToolbar,
      @NonNull TextView quizResultsTypeView) {
    this.rootView = rootView;
    this.delimiterView = delimiterView;
    this.dotsResultsTabLayout = dotsResultsTabLayout;
    this.questionResultsViewPager = questionResultsViewPager;
    this.quizResultsToolbar = quizResultsToolbar;
    this.quizResultsTypeView = quizResultsTypeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quiz_results, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizResultsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.delimiterView;
      // The lookup is typed as View, so it can only fail by the ID being absent, never by a class
      // mismatch.
      View delimiterView = ViewBindings.findChildViewById(rootView, id);
      if (delimiterView == null) {
        break missingId;
      }

      id = R.id.dotsResultsTabLayout;
      TabLayout dotsResultsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsResultsTabLayout == null) {
        break missingId;
      }

      id = R.id.questionResultsViewPager;
      ViewPager2 questionResultsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (questionResultsViewPager == null) {
        break missingId;
      }

      id = R.id.quizResultsToolbar;
      View quizResultsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (quizResultsToolbar == null) {
        break missingId;
      }
      // The include's root View is handed to IncludeToolbarDarkBinding.bind to build the nested
      // binding.
      IncludeToolbarDarkBinding binding_quizResultsToolbar = IncludeToolbarDarkBinding.bind(quizResultsToolbar);

      id = R.id.quizResultsTypeView;
      TextView quizResultsTypeView = ViewBindings.findChildViewById(rootView, id);
      if (quizResultsTypeView == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The ConstraintLayout cast can still
      // throw ClassCastException if the layout root is of another type.
      return new FragmentQuizResultsBinding((ConstraintLayout) rootView, delimiterView,
          dotsResultsTabLayout, questionResultsViewPager, binding_quizResultsToolbar,
          quizResultsTypeView);
    }
    // Example: if both dotsResultsTabLayout and quizResultsTypeView are missing, the message names
    // dotsResultsTabLayout. The break comes at the first failure and leaves its ID in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
