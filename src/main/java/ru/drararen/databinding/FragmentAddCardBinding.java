/*
 * Inflates or wraps the fragment_add_card layout and gives typed access to its nine named
 * children: a button, the included toolbar, a NestedScrollView, two text views, three image views
 * and a WebView. bind is the single place instances are made. It looks each id up in alphabetical
 * order and converts the toolbar view into an IncludeToolbarBinding. It calls the private
 * constructor only after all nine lookups pass, so every public field is non-null. A missing id
 * ends the lookup early with a NullPointerException naming it.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.drararen.R;

public final class FragmentAddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final IncludeToolbarBinding addCardToolbar;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final ImageView mastercardImageView;

  @NonNull
  public final ImageView mirImageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView visaImageView;

  @NonNull
  public final WebView webView;

  private FragmentAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addButton, @NonNull IncludeToolbarBinding addCardToolbar,
      @NonNull NestedScrollView contentLayout, @NonNull TextView infoView,
      @NonNull ImageView mastercardImageView, @NonNull ImageView mirImageView,
      @NonNull TextView titleView, @NonNull ImageView visaImageView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addCardToolbar = addCardToolbar;
    this.contentLayout = contentLayout;
    this.infoView = infoView;
    this.mastercardImageView = mastercardImageView;
    this.mirImageView = mirImageView;
    this.titleView = titleView;
    this.visaImageView = visaImageView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root that bind expects;
    // attaching happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so on a break id holds the failing one. For example,
    // if titleView and webView are both absent, titleView is reported because it is checked first.
    missingId: {
      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addCardToolbar;
      View addCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addCardToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built here, before the remaining lookups, so any exception
      // IncludeToolbarBinding.bind throws surfaces before later ids are checked.
      IncludeToolbarBinding binding_addCardToolbar = IncludeToolbarBinding.bind(addCardToolbar);

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.mastercardImageView;
      ImageView mastercardImageView = ViewBindings.findChildViewById(rootView, id);
      if (mastercardImageView == null) {
        break missingId;
      }

      id = R.id.mirImageView;
      ImageView mirImageView = ViewBindings.findChildViewById(rootView, id);
      if (mirImageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.visaImageView;
      ImageView visaImageView = ViewBindings.findChildViewById(rootView, id);
      if (visaImageView == null) {
        break missingId;
      }

      id = R.id.webView;
      // Like every child here, the WebView is required, so its absence aborts the whole bind even
      // though all eight earlier views were found.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentAddCardBinding((ConstraintLayout) rootView, addButton,
          binding_addCardToolbar, contentLayout, infoView, mastercardImageView, mirImageView,
          titleView, visaImageView, webView);
    }
    // getResourceName gives the full package-qualified form, so the message ends in something like
    // ":id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
