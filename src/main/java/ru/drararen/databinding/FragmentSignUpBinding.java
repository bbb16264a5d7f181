/*
 * Wraps the sign-up layout, rooted at a ConstraintLayout, and gives typed access to its inputs,
 * error and hint text views, eye buttons, agreement checkbox and text, country view, sign-up
 * button and included toolbar. The inputs are name, surname, email, password and password
 * confirmation. inflate builds R.layout.fragment_sign_up and hands it to bind. bind searches
 * seventeen child ids in alphabetical order and wraps the toolbar in its own binding. It calls the
 * private constructor only after every search succeeds, and it reports the first id not found by
 * name in a NullPointerException.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.drararen.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatCheckBox whose checked state is kept apart from agreementView, which is a separate
   * TextView.
   */
  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final TextView agreementView;

  /**
   * A plain TextView, not an editable input like nameView or emailView.
   */
  @NonNull
  public final TextView countryView;

  /**
   * Four error TextViews exist, for email, name, surname and password confirmation; the password
   * field has passwordHintView instead.
   */
  @NonNull
  public final TextView emailErrorView;

  @NonNull
  public final TextInputEditText emailView;

  @NonNull
  public final TextView nameErrorView;

  @NonNull
  public final TextInputEditText nameView;

  @NonNull
  public final TextView passwordConfirmationErrorView;

  @NonNull
  public final AppCompatImageView passwordConfirmationEyeButton;

  @NonNull
  public final TextInputEditText passwordConfirmationView;

  @NonNull
  public final AppCompatImageView passwordEyeButton;

  @NonNull
  public final TextView passwordHintView;

  @NonNull
  public final TextInputEditText passwordView;

  @NonNull
  public final MaterialButton signUpButton;

  /**
   * Nested toolbar binding, built in bind from the included root view.
   */
  @NonNull
  public final IncludeToolbarBinding signUpToolbar;

  @NonNull
  public final TextView surnameErrorView;

  @NonNull
  public final TextInputEditText surnameView;

  /**
   * Private; only bind reaches it, after all seventeen lookups have returned non-null.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox agreementCheckBox, @NonNull TextView agreementView,
      @NonNull TextView countryView, @NonNull TextView emailErrorView,
      @NonNull TextInputEditText emailView, @NonNull TextView nameErrorView,
      @NonNull TextInputEditText nameView, @NonNull TextView passwordConfirmationErrorView,
      @NonNull AppCompatImageView passwordConfirmationEyeButton,
      @NonNull TextInputEditText passwordConfirmationView,
      @NonNull AppCompatImageView passwordEyeButton, @NonNull TextView passwordHintView,
      @NonNull TextInputEditText passwordView, @NonNull MaterialButton signUpButton,
      @NonNull IncludeToolbarBinding signUpToolbar, @NonNull TextView surnameErrorView,
      @NonNull TextInputEditText surnameView) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementView = agreementView;
    this.countryView = countryView;
    this.emailErrorView = emailErrorView;
    this.emailView = emailView;
    this.nameErrorView = nameErrorView;
    this.nameView = nameView;
    this.passwordConfirmationErrorView = passwordConfirmationErrorView;
    this.passwordConfirmationEyeButton = passwordConfirmationEyeButton;
    this.passwordConfirmationView = passwordConfirmationView;
    this.passwordEyeButton = passwordEyeButton;
    this.passwordHintView = passwordHintView;
    this.passwordView = passwordView;
    this.signUpButton = signUpButton;
    this.signUpToolbar = signUpToolbar;
    this.surnameErrorView = surnameErrorView;
    this.surnameView = surnameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides what gets reported. If both emailView and surnameView were missing,
    // emailView, searched fifth, would be named, and surnameView, searched last, would never be
    // reached.
    missingId: {
      id = R.id.agreementCheckBox;
      AppCompatCheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreementView;
      TextView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.countryView;
      TextView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.emailErrorView;
      TextView emailErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorView == null) {
        break missingId;
      }

      id = R.id.emailView;
      TextInputEditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.nameErrorView;
      TextView nameErrorView = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextInputEditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationErrorView;
      TextView passwordConfirmationErrorView = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationErrorView == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationEyeButton;
      AppCompatImageView passwordConfirmationEyeButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationEyeButton == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationView;
      TextInputEditText passwordConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationView == null) {
        break missingId;
      }

      id = R.id.passwordEyeButton;
      AppCompatImageView passwordEyeButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordEyeButton == null) {
        break missingId;
      }

      id = R.id.passwordHintView;
      TextView passwordHintView = ViewBindings.findChildViewById(rootView, id);
      if (passwordHintView == null) {
        break missingId;
      }

      id = R.id.passwordView;
      TextInputEditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signUpToolbar;
      // Found as a plain View and wrapped next, since the field stores the nested binding.
      View signUpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signUpToolbar == null) {
        break missingId;
      }
      // Runs between the signUpButton and surnameErrorView searches, so anything
      // IncludeToolbarBinding.bind throws comes before the last two lookups.
      IncludeToolbarBinding binding_signUpToolbar = IncludeToolbarBinding.bind(signUpToolbar);

      id = R.id.surnameErrorView;
      TextView surnameErrorView = ViewBindings.findChildViewById(rootView, id);
      if (surnameErrorView == null) {
        break missingId;
      }

      id = R.id.surnameView;
      TextInputEditText surnameView = ViewBindings.findChildViewById(rootView, id);
      if (surnameView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, agreementCheckBox, agreementView,
          countryView, emailErrorView, emailView, nameErrorView, nameView,
          passwordConfirmationErrorView, passwordConfirmationEyeButton, passwordConfirmationView,
          passwordEyeButton, passwordHintView, passwordView, signUpButton, binding_signUpToolbar,
          surnameErrorView, surnameView);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
