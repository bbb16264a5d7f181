/*
 * Gives typed access to the fragment_passing_interview layout: a toolbar held as its own nested
 * binding and a WebView, under a ConstraintLayout root. inflate builds the tree and delegates to
 * bind, which finds the toolbar and then the WebView by id. A missing one ends binding with a
 * NullPointerException naming its id.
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

public final class FragmentPassingInterviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id passingInterviewToolbar, not the view itself.
   */
  @NonNull
  public final IncludeToolbarBinding passingInterviewToolbar;

  @NonNull
  public final WebView webView;

  private FragmentPassingInterviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarBinding passingInterviewToolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.passingInterviewToolbar = passingInterviewToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassingInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassingInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned; parent only lends layout parameters
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_passing_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassingInterviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.passingInterviewToolbar;
      View passingInterviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (passingInterviewToolbar == null) {
        break missingId;
      }
      // Built only after the null check; if it throws, the WebView is never looked up.
      IncludeToolbarBinding binding_passingInterviewToolbar = IncludeToolbarBinding.bind(passingInterviewToolbar);

      id = R.id.webView;
      // The view with this id must be a WebView, or the assignment throws ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPassingInterviewBinding((ConstraintLayout) rootView,
          binding_passingInterviewToolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
