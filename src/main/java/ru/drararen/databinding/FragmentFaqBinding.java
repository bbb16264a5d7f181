/*
 * Binds the FAQ layout, whose root is a SwipeRefreshLayout holding a dark toolbar, a LinearLayout,
 * a button and a RecyclerView. The public swipeRefreshLayout field is the root itself, so rootView
 * and swipeRefreshLayout refer to the same object. inflate and bind follow the same flow as the
 * other bindings: inflate, then resolve each required view or throw with the missing id's name.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.drararen.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton askQuestionButton;

  @NonNull
  public final RecyclerView faqCategoriesView;

  /**
   * Uses IncludeToolbarDarkBinding rather than IncludeToolbarBinding, so the included toolbar
   * layout differs from the one bound in the other screens.
   */
  @NonNull
  public final IncludeToolbarDarkBinding faqToolbar;

  /**
   * The same instance as rootView, exposed publicly so callers can drive the refresh gesture
   * without going through getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout topBlockLayout;

  private FragmentFaqBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton askQuestionButton, @NonNull RecyclerView faqCategoriesView,
      @NonNull IncludeToolbarDarkBinding faqToolbar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout topBlockLayout) {
    this.rootView = rootView;
    this.askQuestionButton = askQuestionButton;
    this.faqCategoriesView = faqCategoriesView;
    this.faqToolbar = faqToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBlockLayout = topBlockLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root view comes back. The parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the id of the lookup in progress, so a break reports exactly that one.
    missingId: {
      id = R.id.askQuestionButton;
      MaterialButton askQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionButton == null) {
        break missingId;
      }

      id = R.id.faqCategoriesView;
      RecyclerView faqCategoriesView = ViewBindings.findChildViewById(rootView, id);
      if (faqCategoriesView == null) {
        break missingId;
      }

      id = R.id.faqToolbar;
      View faqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (faqToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar in its dark toolbar binding.
      IncludeToolbarDarkBinding binding_faqToolbar = IncludeToolbarDarkBinding.bind(faqToolbar);

      // No lookup or null check is needed because this is the root itself. The cast throws
      // ClassCastException if the root is another type, before topBlockLayout is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.topBlockLayout;
      LinearLayout topBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBlockLayout == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as swipeRefreshLayout.
      return new FragmentFaqBinding((SwipeRefreshLayout) rootView, askQuestionButton,
          faqCategoriesView, binding_faqToolbar, swipeRefreshLayout, topBlockLayout);
    }
    // Names the missing view by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
