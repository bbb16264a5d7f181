/*
 * Binds the duration layout, whose root is a RelativeLayout holding a RecyclerView, an info text,
 * a save button and a toolbar. inflate passes the inflated root to bind, which looks up these four
 * children and returns the binding, or throws if one is missing. No adapter or layout manager is
 * attached to the list here.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.drararen.R;

public final class FragmentDurationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView durationListView;

  @NonNull
  public final IncludeToolbarBinding durationToolbar;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final MaterialButton saveButton;

  private FragmentDurationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView durationListView, @NonNull IncludeToolbarBinding durationToolbar,
      @NonNull TextView infoView, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.durationListView = durationListView;
    this.durationToolbar = durationToolbar;
    this.infoView = infoView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated root because the attach flag is false. The optional attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDurationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four lookups in alphabetical order of id names. A break leaves id on the first one that
    // failed.
    missingId: {
      id = R.id.durationListView;
      RecyclerView durationListView = ViewBindings.findChildViewById(rootView, id);
      if (durationListView == null) {
        break missingId;
      }

      id = R.id.durationToolbar;
      View durationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (durationToolbar == null) {
        break missingId;
      }
      // The include is bound into its own binding once it has been found.
      IncludeToolbarBinding binding_durationToolbar = IncludeToolbarBinding.bind(durationToolbar);

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentDurationBinding((RelativeLayout) rootView, durationListView,
          binding_durationToolbar, infoView, saveButton);
    }
    // Builds the exception text from the readable name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
