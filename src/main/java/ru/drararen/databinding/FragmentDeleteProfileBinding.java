/*
 * Binds the delete-profile layout: a toolbar, a comment input, a delete button, a RadioGroup and
 * five radio buttons, all under a ConstraintLayout root. Instances come only from bind, which the
 * inflate overloads reach after inflating the layout. The private constructor just stores what
 * bind found. No selection state is kept here, so callers read the choice from reasonGroup or from
 * the buttons.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.drararen.R;

public final class FragmentDeleteProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText commentView;

  @NonNull
  public final MaterialButton deleteButton;

  /**
   * The binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final IncludeToolbarBinding deleteProfileToolbar;

  @NonNull
  public final AppCompatRadioButton moneyReasonButton;

  @NonNull
  public final AppCompatRadioButton otherReasonButton;

  /**
   * The radio buttons are looked up from rootView independently of this group. Each button is
   * found by its id wherever it sits below the root.
   */
  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final AppCompatRadioButton securityReasonButton;

  @NonNull
  public final AppCompatRadioButton timeReasonButton;

  @NonNull
  public final AppCompatRadioButton unclearReasonButton;

  private FragmentDeleteProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText commentView, @NonNull MaterialButton deleteButton,
      @NonNull IncludeToolbarBinding deleteProfileToolbar,
      @NonNull AppCompatRadioButton moneyReasonButton,
      @NonNull AppCompatRadioButton otherReasonButton, @NonNull RadioGroup reasonGroup,
      @NonNull AppCompatRadioButton securityReasonButton,
      @NonNull AppCompatRadioButton timeReasonButton,
      @NonNull AppCompatRadioButton unclearReasonButton) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.deleteButton = deleteButton;
    this.deleteProfileToolbar = deleteProfileToolbar;
    this.moneyReasonButton = moneyReasonButton;
    this.otherReasonButton = otherReasonButton;
    this.reasonGroup = reasonGroup;
    this.securityReasonButton = securityReasonButton;
    this.timeReasonButton = timeReasonButton;
    this.unclearReasonButton = unclearReasonButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so nothing is attached and root layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that the returned view is the layout root, which
    // bind needs. Attaching, if asked for, follows by hand.
    View root = inflater.inflate(R.layout.fragment_delete_profile, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a missing view, control breaks out with id set to that view's id. For example, if only
    // unclearReasonButton is missing, the eight earlier lookups succeed and the error names
    // unclearReasonButton.
    missingId: {
      id = R.id.commentView;
      TextInputEditText commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteProfileToolbar;
      View deleteProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfileToolbar == null) {
        break missingId;
      }
      // The include is found as a View first so that the null check can route to the error path,
      // and it is then wrapped in its own binding.
      IncludeToolbarBinding binding_deleteProfileToolbar = IncludeToolbarBinding.bind(deleteProfileToolbar);

      id = R.id.moneyReasonButton;
      AppCompatRadioButton moneyReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (moneyReasonButton == null) {
        break missingId;
      }

      id = R.id.otherReasonButton;
      AppCompatRadioButton otherReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonButton == null) {
        break missingId;
      }

      id = R.id.reasonGroup;
      // Checked after moneyReasonButton and otherReasonButton because lookups follow alphabetical
      // id order, not nesting in the layout.
      RadioGroup reasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonGroup == null) {
        break missingId;
      }

      id = R.id.securityReasonButton;
      AppCompatRadioButton securityReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (securityReasonButton == null) {
        break missingId;
      }

      id = R.id.timeReasonButton;
      AppCompatRadioButton timeReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (timeReasonButton == null) {
        break missingId;
      }

      id = R.id.unclearReasonButton;
      AppCompatRadioButton unclearReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (unclearReasonButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new FragmentDeleteProfileBinding((ConstraintLayout) rootView, commentView, deleteButton,
          binding_deleteProfileToolbar, moneyReasonButton, otherReasonButton, reasonGroup,
          securityReasonButton, timeReasonButton, unclearReasonButton);
    }
    // The name reported is the one whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
