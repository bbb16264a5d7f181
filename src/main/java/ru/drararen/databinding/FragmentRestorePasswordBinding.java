/*
 * Wraps the restore-password layout so callers reach its views as typed fields instead of repeated
 * id lookups. Both inflate methods build the tree from R.layout.fragment_restore_password and hand
 * it to bind. bind searches for each required child id in a fixed order and stops at the first one
 * it cannot find. Only bind creates an instance, through the private constructor, so an object
 * exists only once all seventeen looked-up children, the toolbar among them, have been found. The
 * root must be a ConstraintLayout, since bind casts it to that type.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.drararen.R;

public final class FragmentRestorePasswordBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The condition fields come in three sets named one, two and three, and each set has an image
   * view, a text view and a FrameLayout.
   */
  @NonNull
  public final AppCompatImageView conditionOneImageView;

  @NonNull
  public final TextView conditionOneView;

  @NonNull
  public final AppCompatImageView conditionThreeImageView;

  @NonNull
  public final TextView conditionThreeView;

  @NonNull
  public final AppCompatImageView conditionTwoImageView;

  @NonNull
  public final TextView conditionTwoView;

  @NonNull
  public final FrameLayout oneConditionLayout;

  @NonNull
  public final AppCompatImageView passwordConfirmationEyeButton;

  @NonNull
  public final RelativeLayout passwordConfirmationLayout;

  @NonNull
  public final TextInputEditText passwordConfirmationView;

  @NonNull
  public final AppCompatImageView passwordEyeButton;

  @NonNull
  public final RelativeLayout passwordLayout;

  /**
   * Holds a nested binding rather than a View: bind finds the included toolbar root and wraps it
   * with IncludeToolbarBinding.bind, so the toolbar's own children are reached through this field.
   */
  @NonNull
  public final IncludeToolbarBinding passwordRestoreToolbar;

  @NonNull
  public final TextInputEditText passwordView;

  @NonNull
  public final MaterialButton restoreButton;

  @NonNull
  public final FrameLayout threeConditionLayout;

  @NonNull
  public final FrameLayout twoConditionLayout;

  /**
   * Private, so bind is the only way to get an instance; it stores the arguments as given and does
   * no checks of its own, relying on bind having rejected nulls.
   */
  private FragmentRestorePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView conditionOneImageView, @NonNull TextView conditionOneView,
      @NonNull AppCompatImageView conditionThreeImageView, @NonNull TextView conditionThreeView,
      @NonNull AppCompatImageView conditionTwoImageView, @NonNull TextView conditionTwoView,
      @NonNull FrameLayout oneConditionLayout,
      @NonNull AppCompatImageView passwordConfirmationEyeButton,
      @NonNull RelativeLayout passwordConfirmationLayout,
      @NonNull TextInputEditText passwordConfirmationView,
      @NonNull AppCompatImageView passwordEyeButton, @NonNull RelativeLayout passwordLayout,
      @NonNull IncludeToolbarBinding passwordRestoreToolbar,
      @NonNull TextInputEditText passwordView, @NonNull MaterialButton restoreButton,
      @NonNull FrameLayout threeConditionLayout, @NonNull FrameLayout twoConditionLayout) {
    this.rootView = rootView;
    this.conditionOneImageView = conditionOneImageView;
    this.conditionOneView = conditionOneView;
    this.conditionThreeImageView = conditionThreeImageView;
    this.conditionThreeView = conditionThreeView;
    this.conditionTwoImageView = conditionTwoImageView;
    this.conditionTwoView = conditionTwoView;
    this.oneConditionLayout = oneConditionLayout;
    this.passwordConfirmationEyeButton = passwordConfirmationEyeButton;
    this.passwordConfirmationLayout = passwordConfirmationLayout;
    this.passwordConfirmationView = passwordConfirmationView;
    this.passwordEyeButton = passwordEyeButton;
    this.passwordLayout = passwordLayout;
    this.passwordRestoreToolbar = passwordRestoreToolbar;
    this.passwordView = passwordView;
    this.restoreButton = restoreButton;
    this.threeConditionLayout = threeConditionLayout;
    this.twoConditionLayout = twoConditionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so it stays the tree that was inflated or
    // bound for this instance.
    return rootView;
  }

  @NonNull
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not attached
    // anywhere until the caller adds getRoot to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater even when attaching, so parent only supplies layout params here;
    // addView below does the attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestorePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups follows the field names alphabetically and decides which id is reported
    // when several are missing. For example, if the layout lacked conditionTwoView, the first five
    // lookups succeed, the sixth returns null with id still equal to R.id.conditionTwoView, and
    // the exception below names that view.
    missingId: {
      id = R.id.conditionOneImageView;
      AppCompatImageView conditionOneImageView = ViewBindings.findChildViewById(rootView, id);
      if (conditionOneImageView == null) {
        break missingId;
      }

      id = R.id.conditionOneView;
      TextView conditionOneView = ViewBindings.findChildViewById(rootView, id);
      if (conditionOneView == null) {
        break missingId;
      }

      id = R.id.conditionThreeImageView;
      AppCompatImageView conditionThreeImageView = ViewBindings.findChildViewById(rootView, id);
      if (conditionThreeImageView == null) {
        break missingId;
      }

      id = R.id.conditionThreeView;
      TextView conditionThreeView = ViewBindings.findChildViewById(rootView, id);
      if (conditionThreeView == null) {
        break missingId;
      }

      id = R.id.conditionTwoImageView;
      AppCompatImageView conditionTwoImageView = ViewBindings.findChildViewById(rootView, id);
      if (conditionTwoImageView == null) {
        break missingId;
      }

      id = R.id.conditionTwoView;
      TextView conditionTwoView = ViewBindings.findChildViewById(rootView, id);
      if (conditionTwoView == null) {
        break missingId;
      }

      id = R.id.oneConditionLayout;
      FrameLayout oneConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneConditionLayout == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationEyeButton;
      AppCompatImageView passwordConfirmationEyeButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationEyeButton == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationLayout;
      RelativeLayout passwordConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationLayout == null) {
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

      id = R.id.passwordLayout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordRestoreToolbar;
      // Fetched as a plain View because the field stores the nested binding, not the view itself.
      View passwordRestoreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (passwordRestoreToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything IncludeToolbarBinding.bind throws surfaces
      // before passwordView is searched.
      IncludeToolbarBinding binding_passwordRestoreToolbar = IncludeToolbarBinding.bind(passwordRestoreToolbar);

      id = R.id.passwordView;
      TextInputEditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      MaterialButton restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.threeConditionLayout;
      FrameLayout threeConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeConditionLayout == null) {
        break missingId;
      }

      id = R.id.twoConditionLayout;
      FrameLayout twoConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoConditionLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type would throw
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentRestorePasswordBinding((ConstraintLayout) rootView, conditionOneImageView,
          conditionOneView, conditionThreeImageView, conditionThreeView, conditionTwoImageView,
          conditionTwoView, oneConditionLayout, passwordConfirmationEyeButton,
          passwordConfirmationLayout, passwordConfirmationView, passwordEyeButton, passwordLayout,
          binding_passwordRestoreToolbar, passwordView, restoreButton, threeConditionLayout,
          twoConditionLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the caller gets this NullPointerException and no partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
