/*
 * Binds one row of the item_available_interview layout: a ConstraintLayout root with eleven
 * required children, nine TextViews and two MaterialButtons. inflate creates the row, optionally
 * adding it to a parent. bind resolves each child by id, in alphabetical order of field name, and
 * returns a binding only when all of them are present. Otherwise it throws, naming the first
 * missing id.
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

import com.google.android.material.button.MaterialButton;

import ru.drararen.R;

public final class ItemAvailableInterviewBinding implements ViewBinding {
  /**
   * No child field aliases the root here, so the row's outer view is reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desktopView;

  @NonNull
  public final TextView estimatedCompletionTimeView;

  @NonNull
  public final TextView headphonesView;

  @NonNull
  public final TextView interviewIsStartedView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final MaterialButton passLaterButton;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView reservedView;

  @NonNull
  public final MaterialButton startInterviewButton;

  @NonNull
  public final TextView stateView;

  @NonNull
  public final TextView titleView;

  /**
   * Takes children that bind has already checked for null; bind is its only caller.
   */
  private ItemAvailableInterviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desktopView, @NonNull TextView estimatedCompletionTimeView,
      @NonNull TextView headphonesView, @NonNull TextView interviewIsStartedView,
      @NonNull TextView numberView, @NonNull MaterialButton passLaterButton,
      @NonNull TextView priceView, @NonNull TextView reservedView,
      @NonNull MaterialButton startInterviewButton, @NonNull TextView stateView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.desktopView = desktopView;
    this.estimatedCompletionTimeView = estimatedCompletionTimeView;
    this.headphonesView = headphonesView;
    this.interviewIsStartedView = interviewIsStartedView;
    this.numberView = numberView;
    this.passLaterButton = passLaterButton;
    this.priceView = priceView;
    this.reservedView = reservedView;
    this.startInterviewButton = startInterviewButton;
    this.stateView = stateView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container as parent with attachToParent false gives the root layout parameters
   * suited to that container and leaves adding it to the caller. Passing true adds it at once and
   * then needs a non-null parent.
   */
  @NonNull
  public static ItemAvailableInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_available_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not cast until the constructor call. A root that is not a ConstraintLayout but has
   * all eleven children therefore throws ClassCastException only after every lookup, while a
   * missing child is reported before any cast.
   */
  @NonNull
  public static ItemAvailableInterviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is rewritten before each lookup. If passLaterButton and priceView were both absent, the
      // break after passLaterButton leaves id at R.id.passLaterButton, and that is the name
      // reported.
      id = R.id.desktopView;
      TextView desktopView = ViewBindings.findChildViewById(rootView, id);
      if (desktopView == null) {
        break missingId;
      }

      id = R.id.estimatedCompletionTimeView;
      TextView estimatedCompletionTimeView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedCompletionTimeView == null) {
        break missingId;
      }

      id = R.id.headphonesView;
      TextView headphonesView = ViewBindings.findChildViewById(rootView, id);
      if (headphonesView == null) {
        break missingId;
      }

      id = R.id.interviewIsStartedView;
      TextView interviewIsStartedView = ViewBindings.findChildViewById(rootView, id);
      if (interviewIsStartedView == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.passLaterButton;
      MaterialButton passLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (passLaterButton == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.reservedView;
      TextView reservedView = ViewBindings.findChildViewById(rootView, id);
      if (reservedView == null) {
        break missingId;
      }

      id = R.id.startInterviewButton;
      MaterialButton startInterviewButton = ViewBindings.findChildViewById(rootView, id);
      if (startInterviewButton == null) {
        break missingId;
      }

      id = R.id.stateView;
      TextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new ItemAvailableInterviewBinding((ConstraintLayout) rootView, desktopView,
          estimatedCompletionTimeView, headphonesView, interviewIsStartedView, numberView,
          passLaterButton, priceView, reservedView, startInterviewButton, stateView, titleView);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
