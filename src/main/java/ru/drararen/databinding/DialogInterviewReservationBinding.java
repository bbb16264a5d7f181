/*
 * Binds the dialog_interview_reservation layout, including a nested toolbar that has its own
 * IncludeToolbarBinding. bind walks six ids in order under the ConstraintLayout root. Five resolve
 * straight to views, and the toolbar's view is handed to IncludeToolbarBinding.bind to obtain its
 * sub-binding. Any missing child ends the walk and raises an exception naming it; otherwise all
 * results go into the private constructor and stay fixed.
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

public final class DialogInterviewReservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView infoView;

  /**
   * Sub-binding for the included toolbar, built by IncludeToolbarBinding.bind from the view with
   * id interviewReservationToolbar.
   */
  @NonNull
  public final IncludeToolbarBinding interviewReservationToolbar;

  @NonNull
  public final MaterialButton readyButton;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  private DialogInterviewReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateView, @NonNull TextView infoView,
      @NonNull IncludeToolbarBinding interviewReservationToolbar,
      @NonNull MaterialButton readyButton, @NonNull TextView timeView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.infoView = infoView;
    this.interviewReservationToolbar = interviewReservationToolbar;
    this.readyButton = readyButton;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterviewReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterviewReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_interview_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterviewReservationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.interviewReservationToolbar;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding below.
      View interviewReservationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (interviewReservationToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to exist. Anything it throws leaves this method
      // directly rather than through the missingId path.
      IncludeToolbarBinding binding_interviewReservationToolbar = IncludeToolbarBinding.bind(interviewReservationToolbar);

      // id is overwritten for each later lookup, so the error message only reports ids checked in
      // this method.
      id = R.id.readyButton;
      MaterialButton readyButton = ViewBindings.findChildViewById(rootView, id);
      if (readyButton == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DialogInterviewReservationBinding((ConstraintLayout) rootView, dateView, infoView,
          binding_interviewReservationToolbar, readyButton, timeView, titleView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, such
    // as package:id/timeView when timeView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
