/*
 * Wraps the fragment_ask_question layout, exposing its included toolbar as an
 * IncludeToolbarBinding, plus a TextInputEditText, a MaterialButton and a TextView. Either inflate
 * overload creates the views and calls bind. bind checks the four ids in alphabetical order and
 * returns the binding only when all are found; otherwise it throws a NullPointerException naming
 * the first id that is absent.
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
import com.google.android.material.textfield.TextInputEditText;

import ru.drararen.R;

public final class FragmentAskQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeToolbarBinding askQuestionToolbar;

  @NonNull
  public final TextInputEditText messageView;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextView subjectView;

  private FragmentAskQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarBinding askQuestionToolbar, @NonNull TextInputEditText messageView,
      @NonNull MaterialButton sendButton, @NonNull TextView subjectView) {
    this.rootView = rootView;
    this.askQuestionToolbar = askQuestionToolbar;
    this.messageView = messageView;
    this.sendButton = sendButton;
    this.subjectView = subjectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.askQuestionToolbar;
      // The toolbar is checked first here, so its absence is reported even if the other three
      // views are also missing.
      View askQuestionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionToolbar == null) {
        break missingId;
      }
      // The found view is converted into a nested binding at once, and later code reaches the
      // toolbar's contents through askQuestionToolbar rather than through this View.
      IncludeToolbarBinding binding_askQuestionToolbar = IncludeToolbarBinding.bind(askQuestionToolbar);

      id = R.id.messageView;
      TextInputEditText messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.subjectView;
      TextView subjectView = ViewBindings.findChildViewById(rootView, id);
      if (subjectView == null) {
        break missingId;
      }

      // Cast and construction happen only after all four lookups, so the returned object never
      // holds a null field.
      return new FragmentAskQuestionBinding((ConstraintLayout) rootView, binding_askQuestionToolbar,
          messageView, sendButton, subjectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
