/*
 * Gives typed access to the views of the fragment_questionnaire_block layout: a toolbar include
 * and a WebView below a ConstraintLayout root. inflate creates the tree and hands its root to
 * bind, which finds both children, wraps the include in an IncludeToolbarBinding and builds the
 * binding through the private constructor. If either child is missing, bind throws with that
 * child's resource name instead of returning a partial binding.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class FragmentQuestionnaireBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeToolbarBinding questionnaireBlockToolbar;

  /**
   * Typed as android.webkit.WebView; a view with this ID of another class fails the implicit cast
   * in bind with ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private FragmentQuestionnaireBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarBinding questionnaireBlockToolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.questionnaireBlockToolbar = questionnaireBlockToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without
    // attaching it. Attaching happens below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_questionnaire_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireBlockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.questionnaireBlockToolbar;
      View questionnaireBlockToolbar = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireBlockToolbar == null) {
        break missingId;
      }
      // The toolbar is looked up first. If it is missing, the WebView is never searched for, and
      // the message names the toolbar.
      IncludeToolbarBinding binding_questionnaireBlockToolbar = IncludeToolbarBinding.bind(questionnaireBlockToolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when both children exist.
      return new FragmentQuestionnaireBlockBinding((ConstraintLayout) rootView,
          binding_questionnaireBlockToolbar, webView);
    }
    // getResourceName turns the integer ID left in id into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
