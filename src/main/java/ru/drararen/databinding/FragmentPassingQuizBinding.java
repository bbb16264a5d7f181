/*
 * Gives typed access to the fragment_passing_quiz layout: a delimiter view, a TabLayout, a toolbar
 * held as a nested binding and a ViewPager2, under a ConstraintLayout root. inflate builds the
 * tree and passes its root to bind, which finds the four children by id in a fixed order and
 * constructs the binding. The first absent id ends binding with a NullPointerException naming it.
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

public final class FragmentPassingQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View delimiterView;

  @NonNull
  public final TabLayout dotsTabLayout;

  /**
   * A nested binding built from the view with id passingQuizToolbar.
   */
  @NonNull
  public final IncludeToolbarDarkBinding passingQuizToolbar;

  @NonNull
  public final ViewPager2 questionViewPager;

  private FragmentPassingQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull View delimiterView, @NonNull TabLayout dotsTabLayout,
      @NonNull IncludeToolbarDarkBinding passingQuizToolbar,
      @NonNull ViewPager2 questionViewPager) {
    this.rootView = rootView;
    this.delimiterView = delimiterView;
    this.dotsTabLayout = dotsTabLayout;
    this.passingQuizToolbar = passingQuizToolbar;
    this.questionViewPager = questionViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassingQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassingQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_passing_quiz, parent, false);
    // parent must not be null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassingQuizBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in the written order; if dotsTabLayout and questionViewPager are both absent,
    // dotsTabLayout is reported.
    missingId: {
      id = R.id.delimiterView;
      View delimiterView = ViewBindings.findChildViewById(rootView, id);
      if (delimiterView == null) {
        break missingId;
      }

      id = R.id.dotsTabLayout;
      TabLayout dotsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsTabLayout == null) {
        break missingId;
      }

      id = R.id.passingQuizToolbar;
      View passingQuizToolbar = ViewBindings.findChildViewById(rootView, id);
      if (passingQuizToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, and before questionViewPager is looked up.
      IncludeToolbarDarkBinding binding_passingQuizToolbar = IncludeToolbarDarkBinding.bind(passingQuizToolbar);

      id = R.id.questionViewPager;
      // A view with this id of a class other than ViewPager2 throws ClassCastException here rather
      // than the missing-id exception.
      ViewPager2 questionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (questionViewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPassingQuizBinding((ConstraintLayout) rootView, delimiterView, dotsTabLayout,
          binding_passingQuizToolbar, questionViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
