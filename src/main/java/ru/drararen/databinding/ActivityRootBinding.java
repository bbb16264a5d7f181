/*
 * Holds typed references to the views of the activity_root layout so callers avoid repeated id
 * lookups. A caller either inflates the layout through one of the inflate overloads, which end in
 * bind, or passes an already inflated view straight to bind. bind checks in a fixed order that
 * each of the four required children exists, and builds the holder only when all are present.
 * Otherwise it fails with the resource name of the first missing one. getRoot hands back the root
 * layout for use as a content view.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import ru.drararen.R;

public final class ActivityRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final FragmentContainerView hostFragment;

  @NonNull
  public final RelativeLayout noInternetView;

  private ActivityRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull MaterialButton closeButton,
      @NonNull FragmentContainerView hostFragment, @NonNull RelativeLayout noInternetView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.closeButton = closeButton;
    this.hostFragment = hostFragment;
    this.noInternetView = noInternetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, narrowing the ViewBinding return type, which matches the cast
    // bind applied to the root.
    return rootView;
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // attaching. Attaching is done below only on request, and then parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.hostFragment;
      FragmentContainerView hostFragment = ViewBindings.findChildViewById(rootView, id);
      if (hostFragment == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      RelativeLayout noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      return new ActivityRootBinding((ConstraintLayout) rootView, bottomNavigationView, closeButton,
          hostFragment, noInternetView);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // a missing closeButton yields a name of the form package:id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
