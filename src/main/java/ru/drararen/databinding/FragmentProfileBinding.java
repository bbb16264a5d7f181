/*
 * Gives typed access to the views of the fragment_profile layout, whose root is a
 * SwipeRefreshLayout rather than a ConstraintLayout. inflate builds the tree and passes its root
 * to bind. bind finds nine of the children by ID and wraps the toolbar include in an
 * IncludeToolbarDarkBinding. The swipeRefreshLayout field is not looked up: it is the root itself,
 * cast from the passed view. So rootView and swipeRefreshLayout refer to the same object, and
 * getRoot returns it typed as SwipeRefreshLayout. A binding is returned only when every lookup
 * succeeds; otherwise bind throws naming the first missing ID.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout; kept private and exposed through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar fillingProgressBar;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final AppCompatImageView notificationImageView;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final TextView percentageView;

  /**
   * Nested binding for the include, built with the dark toolbar's binding class rather than
   * IncludeToolbarBinding.
   */
  @NonNull
  public final IncludeToolbarDarkBinding profileToolbar;

  @NonNull
  public final RecyclerView questionnaireBlocksView;

  /**
   * Holds the root view itself, not a child, so it is the same instance that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout topBlockLayout;

  private FragmentProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar fillingProgressBar, @NonNull TextView infoView,
      @NonNull AppCompatImageView notificationImageView,
      @NonNull ConstraintLayout notificationLayout, @NonNull TextView percentageView,
      @NonNull IncludeToolbarDarkBinding profileToolbar,
      @NonNull RecyclerView questionnaireBlocksView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView titleView,
      @NonNull LinearLayout topBlockLayout) {
    this.rootView = rootView;
    this.fillingProgressBar = fillingProgressBar;
    this.infoView = infoView;
    this.notificationImageView = notificationImageView;
    this.notificationLayout = notificationLayout;
    this.percentageView = percentageView;
    this.profileToolbar = profileToolbar;
    this.questionnaireBlocksView = questionnaireBlocksView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
    this.topBlockLayout = topBlockLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the explicit addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fillingProgressBar;
      ProgressBar fillingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fillingProgressBar == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.notificationImageView;
      AppCompatImageView notificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.percentageView;
      TextView percentageView = ViewBindings.findChildViewById(rootView, id);
      if (percentageView == null) {
        break missingId;
      }

      id = R.id.profileToolbar;
      View profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }
      // The include's root View is passed to IncludeToolbarDarkBinding.bind, which builds the
      // nested binding from it.
      IncludeToolbarDarkBinding binding_profileToolbar = IncludeToolbarDarkBinding.bind(profileToolbar);

      id = R.id.questionnaireBlocksView;
      RecyclerView questionnaireBlocksView = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireBlocksView == null) {
        break missingId;
      }

      // The root is taken by casting instead of by an ID lookup, so no id is assigned here and a
      // failure message can never name this view. A root of another type throws ClassCastException
      // at this line, before titleView and topBlockLayout are looked up.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topBlockLayout;
      LinearLayout topBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBlockLayout == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice in effect, once as the root and once as
      // swipeRefreshLayout, so both fields point to the same view.
      return new FragmentProfileBinding((SwipeRefreshLayout) rootView, fillingProgressBar, infoView,
          notificationImageView, notificationLayout, percentageView, binding_profileToolbar,
          questionnaireBlocksView, swipeRefreshLayout, titleView, topBlockLayout);
    }
    // Only reached through a break, with id holding the failed lookup. For example, a missing
    // questionnaireBlocksView is reported even if titleView is also absent, because titleView is
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
