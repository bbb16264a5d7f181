/*
 * Binds the fragment_main layout, whose root is a SwipeRefreshLayout. inflate creates the tree and
 * passes its root to bind, which looks up each required child by id in a fixed order. bind also
 * wraps the mainToolbar and quizInclude views in their own binding classes and then hands
 * everything to the private constructor. The root also fills the swipeRefreshLayout field, so
 * getRoot and that field return the same object. The first id whose view is absent ends binding
 * with a NullPointerException that names it.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.drararen.R;
import ru.drararen.presentation.custom.TabViewPager;

/**
 * Every public field is final and non-null once bind returns, because bind checks each lookup
 * before it calls the private constructor.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView availableInterviewsView;

  @NonNull
  public final FrameLayout bottomBlockLayout;

  @NonNull
  public final MaterialButton fillProfileButton;

  @NonNull
  public final TextView infoActionView;

  @NonNull
  public final AppCompatImageView infoImageView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView infoMessageView;

  @NonNull
  public final TextView infoTitleView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final LinearLayout interviewsLayout;

  /**
   * A nested binding built from the view with id mainToolbar, rather than a reference to that view
   * itself.
   */
  @NonNull
  public final IncludeToolbarDarkBinding mainToolbar;

  @NonNull
  public final TabViewPager notificationsView;

  /**
   * Likewise a nested binding, built from the view with id quizInclude.
   */
  @NonNull
  public final IncludeQuizBinding quizInclude;

  @NonNull
  public final MaterialButton startWelcomeInterviewButton;

  /**
   * Not found by id: bind fills it with the root view cast to SwipeRefreshLayout, so it and
   * getRoot return the same object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout topBlockLayout;

  @NonNull
  public final TextView welcomeInterviewEstimatedCompletionTimeView;

  @NonNull
  public final ConstraintLayout welcomeInterviewLayout;

  @NonNull
  public final TextView welcomeInterviewNameView;

  @NonNull
  public final TextView welcomeInterviewPriceView;

  @NonNull
  public final TextView welcomeInterviewStateView;

  /**
   * Private; only bind calls it, and bind passes the root twice, as rootView and as
   * swipeRefreshLayout.
   */
  private FragmentMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView availableInterviewsView, @NonNull FrameLayout bottomBlockLayout,
      @NonNull MaterialButton fillProfileButton, @NonNull TextView infoActionView,
      @NonNull AppCompatImageView infoImageView, @NonNull RelativeLayout infoLayout,
      @NonNull TextView infoMessageView, @NonNull TextView infoTitleView,
      @NonNull TextView infoView, @NonNull LinearLayout interviewsLayout,
      @NonNull IncludeToolbarDarkBinding mainToolbar, @NonNull TabViewPager notificationsView,
      @NonNull IncludeQuizBinding quizInclude, @NonNull MaterialButton startWelcomeInterviewButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView titleView,
      @NonNull LinearLayout topBlockLayout,
      @NonNull TextView welcomeInterviewEstimatedCompletionTimeView,
      @NonNull ConstraintLayout welcomeInterviewLayout, @NonNull TextView welcomeInterviewNameView,
      @NonNull TextView welcomeInterviewPriceView, @NonNull TextView welcomeInterviewStateView) {
    this.rootView = rootView;
    this.availableInterviewsView = availableInterviewsView;
    this.bottomBlockLayout = bottomBlockLayout;
    this.fillProfileButton = fillProfileButton;
    this.infoActionView = infoActionView;
    this.infoImageView = infoImageView;
    this.infoLayout = infoLayout;
    this.infoMessageView = infoMessageView;
    this.infoTitleView = infoTitleView;
    this.infoView = infoView;
    this.interviewsLayout = interviewsLayout;
    this.mainToolbar = mainToolbar;
    this.notificationsView = notificationsView;
    this.quizInclude = quizInclude;
    this.startWelcomeInterviewButton = startWelcomeInterviewButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
    this.topBlockLayout = topBlockLayout;
    this.welcomeInterviewEstimatedCompletionTimeView = welcomeInterviewEstimatedCompletionTimeView;
    this.welcomeInterviewLayout = welcomeInterviewLayout;
    this.welcomeInterviewNameView = welcomeInterviewNameView;
    this.welcomeInterviewPriceView = welcomeInterviewPriceView;
    this.welcomeInterviewStateView = welcomeInterviewStateView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself and parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // parent must not be null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in the written order, which is alphabetical by id name; with infoView and
    // titleView both absent, the exception names infoView because it is checked first.
    missingId: {
      id = R.id.availableInterviewsView;
      // The view's class comes from the variable type, so an id found on a view of another class
      // throws ClassCastException here, not the missing-id exception.
      RecyclerView availableInterviewsView = ViewBindings.findChildViewById(rootView, id);
      if (availableInterviewsView == null) {
        break missingId;
      }

      id = R.id.bottomBlockLayout;
      FrameLayout bottomBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlockLayout == null) {
        break missingId;
      }

      id = R.id.fillProfileButton;
      MaterialButton fillProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (fillProfileButton == null) {
        break missingId;
      }

      id = R.id.infoActionView;
      TextView infoActionView = ViewBindings.findChildViewById(rootView, id);
      if (infoActionView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      AppCompatImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoMessageView;
      TextView infoMessageView = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageView == null) {
        break missingId;
      }

      id = R.id.infoTitleView;
      TextView infoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleView == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.interviewsLayout;
      LinearLayout interviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (interviewsLayout == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Reached only with a non-null view, so the nested bind never gets null; anything it throws
      // ends binding before notificationsView is looked up.
      IncludeToolbarDarkBinding binding_mainToolbar = IncludeToolbarDarkBinding.bind(mainToolbar);

      id = R.id.notificationsView;
      // TabViewPager comes from ru.drararen.presentation.custom; the view with this id must be of
      // that class, or this assignment throws ClassCastException.
      TabViewPager notificationsView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsView == null) {
        break missingId;
      }

      id = R.id.quizInclude;
      View quizInclude = ViewBindings.findChildViewById(rootView, id);
      if (quizInclude == null) {
        break missingId;
      }
      // Same pattern as the toolbar: the quiz view is bound into its own binding only after the
      // null check.
      IncludeQuizBinding binding_quizInclude = IncludeQuizBinding.bind(quizInclude);

      id = R.id.startWelcomeInterviewButton;
      MaterialButton startWelcomeInterviewButton = ViewBindings.findChildViewById(rootView, id);
      if (startWelcomeInterviewButton == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself is used, and a root of another type throws
      // ClassCastException here rather than reaching the missing-id message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topBlockLayout;
      LinearLayout topBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBlockLayout == null) {
        break missingId;
      }

      id = R.id.welcomeInterviewEstimatedCompletionTimeView;
      TextView welcomeInterviewEstimatedCompletionTimeView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeInterviewEstimatedCompletionTimeView == null) {
        break missingId;
      }

      id = R.id.welcomeInterviewLayout;
      ConstraintLayout welcomeInterviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeInterviewLayout == null) {
        break missingId;
      }

      id = R.id.welcomeInterviewNameView;
      TextView welcomeInterviewNameView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeInterviewNameView == null) {
        break missingId;
      }

      id = R.id.welcomeInterviewPriceView;
      TextView welcomeInterviewPriceView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeInterviewPriceView == null) {
        break missingId;
      }

      id = R.id.welcomeInterviewStateView;
      TextView welcomeInterviewStateView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeInterviewStateView == null) {
        break missingId;
      }

      // Casts the same root again; by this point the cast above has already succeeded.
      return new FragmentMainBinding((SwipeRefreshLayout) rootView, availableInterviewsView,
          bottomBlockLayout, fillProfileButton, infoActionView, infoImageView, infoLayout,
          infoMessageView, infoTitleView, infoView, interviewsLayout, binding_mainToolbar,
          notificationsView, binding_quizInclude, startWelcomeInterviewButton, swipeRefreshLayout,
          titleView, topBlockLayout, welcomeInterviewEstimatedCompletionTimeView,
          welcomeInterviewLayout, welcomeInterviewNameView, welcomeInterviewPriceView,
          welcomeInterviewStateView);
    }
    // Resolves the first missing id to a name such as "ru.drararen:id/titleView" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so id holds the first id, in check order, whose view was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
