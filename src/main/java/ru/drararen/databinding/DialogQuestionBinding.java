/*
 * Inflates or wraps the dialog_question layout and holds typed references to its answer text view
 * and its included toolbar. Both inflate overloads end in bind. bind finds each child by id in
 * alphabetical order and turns the toolbar's view into an IncludeToolbarBinding. It builds the
 * instance only once every lookup succeeds; a missing view raises a NullPointerException naming
 * that id.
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

import ru.drararen.R;

public final class DialogQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerView;

  @NonNull
  public final IncludeToolbarBinding questionToolbar;

  private DialogQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answerView,
      @NonNull IncludeToolbarBinding questionToolbar) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.questionToolbar = questionToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent. The parent still lends its LayoutParams, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so a break out of this block leaves it naming the view that was
    // not found, e.g. questionToolbar when only the answer view exists.
    missingId: {
      id = R.id.answerView;
      TextView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.questionToolbar;
      View questionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (questionToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_questionToolbar = IncludeToolbarBinding.bind(questionToolbar);

      return new DialogQuestionBinding((ConstraintLayout) rootView, answerView,
          binding_questionToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
