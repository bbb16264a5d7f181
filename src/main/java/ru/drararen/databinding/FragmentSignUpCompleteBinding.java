/*
 * Holds typed references to the views of the sign-up-complete layout, so callers reach them
 * without repeated id lookups. A caller gets an instance from an inflate method, which inflates
 * R.layout.fragment_sign_up_complete and hands the root to bind, or calls bind directly on a view
 * already inflated. bind finds each required child by id, wraps the included toolbar in its own
 * binding, and throws if any child is absent, so a constructed instance never holds a null field.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.drararen.R;

public final class FragmentSignUpCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expiredView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView mailView;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final IncludeToolbarBinding signUpCompleteToolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView wrongMailView;

  private FragmentSignUpCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView expiredView, @NonNull AppCompatImageView imageView,
      @NonNull TextView mailView, @NonNull MaterialButton signInButton,
      @NonNull IncludeToolbarBinding signUpCompleteToolbar, @NonNull TextView titleView,
      @NonNull TextView wrongMailView) {
    this.rootView = rootView;
    this.expiredView = expiredView;
    this.imageView = imageView;
    this.mailView = mailView;
    this.signInButton = signInButton;
    this.signUpCompleteToolbar = signUpCompleteToolbar;
    this.titleView = titleView;
    this.wrongMailView = wrongMailView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params during inflation, while attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_sign_up_complete, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still naming that
    // view; e.g. if expiredView and imageView are found but mailView is not, id holds
    // R.id.mailView and no later lookups run.
    missingId: {
      id = R.id.expiredView;
      TextView expiredView = ViewBindings.findChildViewById(rootView, id);
      if (expiredView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mailView;
      TextView mailView = ViewBindings.findChildViewById(rootView, id);
      if (mailView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpCompleteToolbar;
      View signUpCompleteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signUpCompleteToolbar == null) {
        break missingId;
      }
      // Reached only after the toolbar view was found, so bind is never handed null here.
      IncludeToolbarBinding binding_signUpCompleteToolbar = IncludeToolbarBinding.bind(signUpCompleteToolbar);

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wrongMailView;
      TextView wrongMailView = ViewBindings.findChildViewById(rootView, id);
      if (wrongMailView == null) {
        break missingId;
      }

      return new FragmentSignUpCompleteBinding((RelativeLayout) rootView, expiredView, imageView,
          mailView, signInButton, binding_signUpCompleteToolbar, titleView, wrongMailView);
    }
    // getResourceName turns the numeric id into its resource name for the message; in the mailView
    // case above, the text ends with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
