/*
 * Holds typed references to the views of the include_quiz layout, whose root is a
 * MaterialCardView. Both inflate methods build the view tree from that layout resource and pass it
 * to bind. bind looks up each required child by id in a fixed order. It either returns a binding
 * holding all of them or throws, naming the first id it could not find. Every reference is final,
 * so a binding reflects the tree as it was when bound, and callers reach the whole tree through
 * getRoot.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.drararen.R;

public final class IncludeQuizBinding implements ViewBinding {
  /**
   * Same object as dayQuestionCardView, because bind passes the root view in both positions;
   * getRoot returns it.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id: bind takes the root view itself and casts it to MaterialCardView.
   */
  @NonNull
  public final MaterialCardView dayQuestionCardView;

  @NonNull
  public final TextView infoView;

  /**
   * The lookup's result is assigned to this type, so a view of another class carrying the pulsView
   * id fails at that assignment with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView pulsView;

  @NonNull
  public final TextView quizAnsweredAllView;

  @NonNull
  public final ConstraintLayout quizAnsweredLayout;

  @NonNull
  public final TextView quizCompletedAllView;

  @NonNull
  public final ConstraintLayout quizCompletedLayout;

  @NonNull
  public final AppCompatImageView quizDoneImageView;

  @NonNull
  public final MaterialButton quizModerateResultsButton;

  @NonNull
  public final LinearLayout quizModerateResultsButtonLayout;

  @NonNull
  public final TextView quizNotAnsweredAllView;

  @NonNull
  public final ConstraintLayout quizNotAnsweredLayout;

  @NonNull
  public final MaterialButton quizResultsButton;

  @NonNull
  public final LinearLayout quizResultsButtonLayout;

  @NonNull
  public final MaterialButton startQuizButton;

  @NonNull
  public final LinearLayout startQuizButtonLayout;

  @NonNull
  public final TextView thanksView;

  @NonNull
  public final TextView title2View;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView topicsCompletedView;

  @NonNull
  public final TextView topicsView;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private IncludeQuizBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView dayQuestionCardView, @NonNull TextView infoView,
      @NonNull LottieAnimationView pulsView, @NonNull TextView quizAnsweredAllView,
      @NonNull ConstraintLayout quizAnsweredLayout, @NonNull TextView quizCompletedAllView,
      @NonNull ConstraintLayout quizCompletedLayout, @NonNull AppCompatImageView quizDoneImageView,
      @NonNull MaterialButton quizModerateResultsButton,
      @NonNull LinearLayout quizModerateResultsButtonLayout,
      @NonNull TextView quizNotAnsweredAllView, @NonNull ConstraintLayout quizNotAnsweredLayout,
      @NonNull MaterialButton quizResultsButton, @NonNull LinearLayout quizResultsButtonLayout,
      @NonNull MaterialButton startQuizButton, @NonNull LinearLayout startQuizButtonLayout,
      @NonNull TextView thanksView, @NonNull TextView title2View, @NonNull TextView titleView,
      @NonNull TextView topicsCompletedView, @NonNull TextView topicsView) {
    this.rootView = rootView;
    this.dayQuestionCardView = dayQuestionCardView;
    this.infoView = infoView;
    this.pulsView = pulsView;
    this.quizAnsweredAllView = quizAnsweredAllView;
    this.quizAnsweredLayout = quizAnsweredLayout;
    this.quizCompletedAllView = quizCompletedAllView;
    this.quizCompletedLayout = quizCompletedLayout;
    this.quizDoneImageView = quizDoneImageView;
    this.quizModerateResultsButton = quizModerateResultsButton;
    this.quizModerateResultsButtonLayout = quizModerateResultsButtonLayout;
    this.quizNotAnsweredAllView = quizNotAnsweredAllView;
    this.quizNotAnsweredLayout = quizNotAnsweredLayout;
    this.quizResultsButton = quizResultsButton;
    this.quizResultsButtonLayout = quizResultsButtonLayout;
    this.startQuizButton = startQuizButton;
    this.startQuizButtonLayout = startQuizButtonLayout;
    this.thanksView = thanksView;
    this.title2View = title2View;
    this.titleView = titleView;
    this.topicsCompletedView = topicsCompletedView;
    this.topicsView = topicsView;
  }

  /**
   * Returns the card the layout inflated as its root, the same instance held in
   * dayQuestionCardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout parameters for the
   * root, and the view is not attached anywhere.
   */
  @NonNull
  public static IncludeQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater with attachToRoot false, so the root gets layout parameters
   * for that container while inflate still returns the root and not parent. When attachToParent is
   * true, the view is then added by hand; that path needs a non-null parent, since addView is
   * called on it directly.
   */
  @NonNull
  public static IncludeQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast in two ways. It throws ClassCastException if rootView is not a MaterialCardView. It
   * throws NullPointerException if a required child is absent, with children checked in the order
   * below, infoView first and topicsView last.
   */
  @NonNull
  public static IncludeQuizBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left, id still names that view. For example, a tree lacking both thanksView and titleView
    // reports thanksView, because it is checked first.
    missingId: {
      // The root serves as dayQuestionCardView. It is cast rather than searched for, because
      // findChildViewById looks only below the root and never matches the root itself.
      MaterialCardView dayQuestionCardView = (MaterialCardView) rootView;

      id = R.id.infoView;
      // findChildViewById searches the root's descendants and gives null when none carries the id,
      // which triggers the break.
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.pulsView;
      LottieAnimationView pulsView = ViewBindings.findChildViewById(rootView, id);
      if (pulsView == null) {
        break missingId;
      }

      id = R.id.quizAnsweredAllView;
      TextView quizAnsweredAllView = ViewBindings.findChildViewById(rootView, id);
      if (quizAnsweredAllView == null) {
        break missingId;
      }

      id = R.id.quizAnsweredLayout;
      ConstraintLayout quizAnsweredLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizAnsweredLayout == null) {
        break missingId;
      }

      id = R.id.quizCompletedAllView;
      TextView quizCompletedAllView = ViewBindings.findChildViewById(rootView, id);
      if (quizCompletedAllView == null) {
        break missingId;
      }

      id = R.id.quizCompletedLayout;
      ConstraintLayout quizCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizCompletedLayout == null) {
        break missingId;
      }

      id = R.id.quizDoneImageView;
      AppCompatImageView quizDoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (quizDoneImageView == null) {
        break missingId;
      }

      id = R.id.quizModerateResultsButton;
      MaterialButton quizModerateResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (quizModerateResultsButton == null) {
        break missingId;
      }

      id = R.id.quizModerateResultsButtonLayout;
      LinearLayout quizModerateResultsButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizModerateResultsButtonLayout == null) {
        break missingId;
      }

      id = R.id.quizNotAnsweredAllView;
      TextView quizNotAnsweredAllView = ViewBindings.findChildViewById(rootView, id);
      if (quizNotAnsweredAllView == null) {
        break missingId;
      }

      id = R.id.quizNotAnsweredLayout;
      ConstraintLayout quizNotAnsweredLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizNotAnsweredLayout == null) {
        break missingId;
      }

      id = R.id.quizResultsButton;
      MaterialButton quizResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (quizResultsButton == null) {
        break missingId;
      }

      id = R.id.quizResultsButtonLayout;
      LinearLayout quizResultsButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizResultsButtonLayout == null) {
        break missingId;
      }

      id = R.id.startQuizButton;
      MaterialButton startQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (startQuizButton == null) {
        break missingId;
      }

      id = R.id.startQuizButtonLayout;
      LinearLayout startQuizButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (startQuizButtonLayout == null) {
        break missingId;
      }

      id = R.id.thanksView;
      TextView thanksView = ViewBindings.findChildViewById(rootView, id);
      if (thanksView == null) {
        break missingId;
      }

      id = R.id.title2View;
      TextView title2View = ViewBindings.findChildViewById(rootView, id);
      if (title2View == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topicsCompletedView;
      TextView topicsCompletedView = ViewBindings.findChildViewById(rootView, id);
      if (topicsCompletedView == null) {
        break missingId;
      }

      id = R.id.topicsView;
      TextView topicsView = ViewBindings.findChildViewById(rootView, id);
      if (topicsView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is passed twice, once as the root
      // and once as dayQuestionCardView.
      return new IncludeQuizBinding((MaterialCardView) rootView, dayQuestionCardView, infoView,
          pulsView, quizAnsweredAllView, quizAnsweredLayout, quizCompletedAllView,
          quizCompletedLayout, quizDoneImageView, quizModerateResultsButton,
          quizModerateResultsButtonLayout, quizNotAnsweredAllView, quizNotAnsweredLayout,
          quizResultsButton, quizResultsButtonLayout, startQuizButton, startQuizButtonLayout,
          thanksView, title2View, titleView, topicsCompletedView, topicsView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows a readable id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout variant lacking any listed
    // view therefore fails here at bind time, not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
