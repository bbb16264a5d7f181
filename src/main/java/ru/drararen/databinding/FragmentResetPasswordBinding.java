/*
 * Gives typed access to the views of the fragment_reset_password layout. The views are a
 * TextInputEditText, a TextView, a toolbar include and a MaterialButton, all below a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which looks up each
 * child, wraps the include in an IncludeToolbarBinding and builds the binding through the private
 * constructor. A missing child ends bind with a NullPointerException naming that child's ID, so
 * callers never receive a binding with an unset field.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailView;

  /**
   * Typed as a plain TextView; the lookup in bind casts to TextView, so a view of an unrelated
   * class with this ID throws ClassCastException.
   */
  @NonNull
  public final TextView inputPasswordView;

  @NonNull
  public final IncludeToolbarBinding passwordResetToolbar;

  @NonNull
  public final MaterialButton sendButton;

  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailView, @NonNull TextView inputPasswordView,
      @NonNull IncludeToolbarBinding passwordResetToolbar, @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.emailView = emailView;
    this.inputPasswordView = inputPasswordView;
    this.passwordResetToolbar = passwordResetToolbar;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true; in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.emailView;
      TextInputEditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.inputPasswordView;
      TextView inputPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordView == null) {
        break missingId;
      }

      id = R.id.passwordResetToolbar;
      View passwordResetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetToolbar == null) {
        break missingId;
      }
      // The include's root view is passed to IncludeToolbarBinding.bind, which builds the nested
      // toolbar binding.
      IncludeToolbarBinding binding_passwordResetToolbar = IncludeToolbarBinding.bind(passwordResetToolbar);

      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root cast happens after all four lookups, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException rather than as the missing-view error.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, emailView, inputPasswordView,
          binding_passwordResetToolbar, sendButton);
    }
    // id still holds the ID whose lookup returned null. For example, a missing emailView is
    // reported without inputPasswordView or the later views being searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
