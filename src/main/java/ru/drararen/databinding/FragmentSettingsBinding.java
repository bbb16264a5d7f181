/*
 * Wraps the settings layout, rooted at a LinearLayout, and gives typed access to its text rows,
 * the notification switch and the included toolbar. inflate builds R.layout.fragment_settings and
 * calls bind. bind searches the six child ids in a fixed order, stops at the first missing one and
 * throws with its name, so an instance exists only when every field could be filled. getRoot
 * returns the LinearLayout that bind received.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePasswordView;

  @NonNull
  public final TextView deleteProfileView;

  /**
   * Only this field is a SwitchCompat; enableNotificationsView is a separate TextView, so label
   * text and checked state live on different views.
   */
  @NonNull
  public final SwitchCompat enableNotificationsSwitch;

  @NonNull
  public final TextView enableNotificationsView;

  @NonNull
  public final TextView exitView;

  /**
   * Nested binding for the included toolbar; its inner views are reached through this object.
   */
  @NonNull
  public final IncludeToolbarBinding settingsToolbar;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changePasswordView, @NonNull TextView deleteProfileView,
      @NonNull SwitchCompat enableNotificationsSwitch, @NonNull TextView enableNotificationsView,
      @NonNull TextView exitView, @NonNull IncludeToolbarBinding settingsToolbar) {
    this.rootView = rootView;
    this.changePasswordView = changePasswordView;
    this.deleteProfileView = deleteProfileView;
    this.enableNotificationsSwitch = enableNotificationsSwitch;
    this.enableNotificationsView = enableNotificationsView;
    this.exitView = exitView;
    this.settingsToolbar = settingsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root unattached until the caller places
    // getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater, so parent must be non-null
    // whenever it is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With exitView missing, for example, four lookups pass, the fifth breaks out holding
    // R.id.exitView, and the toolbar is never searched.
    missingId: {
      id = R.id.changePasswordView;
      TextView changePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordView == null) {
        break missingId;
      }

      id = R.id.deleteProfileView;
      TextView deleteProfileView = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfileView == null) {
        break missingId;
      }

      id = R.id.enableNotificationsSwitch;
      SwitchCompat enableNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.enableNotificationsView;
      TextView enableNotificationsView = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsView == null) {
        break missingId;
      }

      id = R.id.exitView;
      TextView exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.settingsToolbar;
      View settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_settingsToolbar = IncludeToolbarBinding.bind(settingsToolbar);

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentSettingsBinding((LinearLayout) rootView, changePasswordView,
          deleteProfileView, enableNotificationsSwitch, enableNotificationsView, exitView,
          binding_settingsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
