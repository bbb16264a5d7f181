/*
 * Wraps the sign-in layout, rooted at a LinearLayout, and exposes the email and password fields,
 * the password eye button, the forgot-password text and the two buttons as typed fields. The
 * inflate overloads build R.layout.fragment_sign_in and pass it to bind. bind checks six child ids
 * in order and builds the binding through the private constructor only if all are found. Unlike
 * the other screens here, this one has no included toolbar, so no nested binding is made.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.drararen.R;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailView;

  @NonNull
  public final TextView forgotPasswordView;

  /**
   * Typed as AppCompatImageView, not a button widget; any click handling is set by whoever uses
   * this binding.
   */
  @NonNull
  public final AppCompatImageView passwordEyeButton;

  @NonNull
  public final TextInputEditText passwordView;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final MaterialButton signUpButton;

  /**
   * Private constructor; bind is its only caller, so every field it stores has already passed a
   * null check.
   */
  private FragmentSignInBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText emailView, @NonNull TextView forgotPasswordView,
      @NonNull AppCompatImageView passwordEyeButton, @NonNull TextInputEditText passwordView,
      @NonNull MaterialButton signInButton, @NonNull MaterialButton signUpButton) {
    this.rootView = rootView;
    this.emailView = emailView;
    this.forgotPasswordView = forgotPasswordView;
    this.passwordEyeButton = passwordEyeButton;
    this.passwordView = passwordView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no layout params from a container until one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does that, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from emailView to signUpButton. If both forgotPasswordView and signInButton were
    // missing, only forgotPasswordView would be reported, because it is checked earlier.
    missingId: {
      id = R.id.emailView;
      TextInputEditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordView;
      TextView forgotPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordView == null) {
        break missingId;
      }

      id = R.id.passwordEyeButton;
      AppCompatImageView passwordEyeButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordEyeButton == null) {
        break missingId;
      }

      id = R.id.passwordView;
      TextInputEditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      return new FragmentSignInBinding((LinearLayout) rootView, emailView, forgotPasswordView,
          passwordEyeButton, passwordView, signInButton, signUpButton);
    }
    // Resolves the numeric id to its resource name for the message; the NullPointerException then
    // leaves the caller with no binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
