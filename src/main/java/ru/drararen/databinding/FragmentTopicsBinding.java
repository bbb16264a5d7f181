/*
 * Binds the topics layout to typed fields: inflate builds R.layout.fragment_topics and passes its
 * root to bind, which looks up the required children by id, wraps the included toolbar in an
 * IncludeToolbarBinding and casts the root to RelativeLayout. If any child is missing, bind throws
 * naming the first absent id in lookup order, so callers get either an instance with every field
 * set or no instance at all.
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

public final class FragmentTopicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton fartherButton;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final IncludeToolbarBinding topicsToolbar;

  @NonNull
  public final RecyclerView topicsView;

  private FragmentTopicsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton fartherButton, @NonNull TextView infoView,
      @NonNull IncludeToolbarBinding topicsToolbar, @NonNull RecyclerView topicsView) {
    this.rootView = rootView;
    this.fartherButton = fartherButton;
    this.infoView = infoView;
    this.topicsToolbar = topicsToolbar;
    this.topicsView = topicsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so parent only supplies layout params; attaching, when asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, fartherButton, infoView, topicsToolbar, then topicsView, with
    // id set before each, so the exception names the first one missing even when later ones are
    // absent too.
    missingId: {
      id = R.id.fartherButton;
      MaterialButton fartherButton = ViewBindings.findChildViewById(rootView, id);
      if (fartherButton == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.topicsToolbar;
      View topicsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topicsToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_topicsToolbar = IncludeToolbarBinding.bind(topicsToolbar);

      id = R.id.topicsView;
      RecyclerView topicsView = ViewBindings.findChildViewById(rootView, id);
      if (topicsView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new FragmentTopicsBinding((RelativeLayout) rootView, fartherButton, infoView,
          binding_topicsToolbar, topicsView);
    }
    // Reached only through a break, with id left on the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
