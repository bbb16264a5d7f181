/*
 * Holds direct references to the views of the change-password layout so callers avoid repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind, and bind can also
 * be called on a view tree that already exists. bind resolves each required view and throws if one
 * is absent, so every view it passes to the constructor is non-null. The root must be a
 * ConstraintLayout.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.drararen.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final IncludeToolbarBinding changePasswordToolbar;

  @NonNull
  public final TextInputEditText newPasswordConfirmationView;

  @NonNull
  public final TextInputEditText newPasswordView;

  @NonNull
  public final TextInputEditText oldPasswordView;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull IncludeToolbarBinding changePasswordToolbar,
      @NonNull TextInputEditText newPasswordConfirmationView,
      @NonNull TextInputEditText newPasswordView, @NonNull TextInputEditText oldPasswordView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.changePasswordToolbar = changePasswordToolbar;
    this.newPasswordConfirmationView = newPasswordConfirmationView;
    this.newPasswordView = newPasswordView;
    this.oldPasswordView = oldPasswordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent. The layout_ params on the layout's root tag therefore have no
    // container to resolve against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the inflated root rather than the parent. The parent is
    // still given so that layout params matching it are built for the root. Attaching is then done
    // by hand, and that requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, while id holds
    // the id last tried. Views are checked in alphabetical order of their id names. For example,
    // if both newPasswordView and oldPasswordView are missing, the error names newPasswordView.
    missingId: {
      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.changePasswordToolbar;
      View changePasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped in its own binding.
      IncludeToolbarBinding binding_changePasswordToolbar = IncludeToolbarBinding.bind(changePasswordToolbar);

      id = R.id.newPasswordConfirmationView;
      TextInputEditText newPasswordConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmationView == null) {
        break missingId;
      }

      id = R.id.newPasswordView;
      TextInputEditText newPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordView == null) {
        break missingId;
      }

      id = R.id.oldPasswordView;
      TextInputEditText oldPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, applyButton,
          binding_changePasswordToolbar, newPasswordConfirmationView, newPasswordView,
          oldPasswordView);
    }
    // getResourceName yields the package:type/entry form, so the message names the missing id
    // instead of giving its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
