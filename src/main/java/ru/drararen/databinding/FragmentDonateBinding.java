/*
 * Binds the donate layout: an amount input with a separate error text, several text views, an
 * image, a send button and a toolbar. Callers get an instance from inflate or bind. bind checks
 * nine views one after another and either returns a binding holding all of them or throws, naming
 * the first id found absent.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentDonateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountErrorView;

  /**
   * A TextInputEditText, so callers read the entered amount from its text. amountErrorView is a
   * separate TextView.
   */
  @NonNull
  public final TextInputEditText amountView;

  @NonNull
  public final TextView descriptionView;

  /**
   * Wraps the included toolbar layout in its own binding.
   */
  @NonNull
  public final IncludeToolbarBinding donateToolbar;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextView urlView;

  private FragmentDonateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountErrorView, @NonNull TextInputEditText amountView,
      @NonNull TextView descriptionView, @NonNull IncludeToolbarBinding donateToolbar,
      @NonNull AppCompatImageView imageView, @NonNull TextView infoView,
      @NonNull TextView nameView, @NonNull MaterialButton sendButton, @NonNull TextView urlView) {
    this.rootView = rootView;
    this.amountErrorView = amountErrorView;
    this.amountView = amountView;
    this.descriptionView = descriptionView;
    this.donateToolbar = donateToolbar;
    this.imageView = imageView;
    this.infoView = infoView;
    this.nameView = nameView;
    this.sendButton = sendButton;
    this.urlView = urlView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root. The parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_donate, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing id. For example,
    // if the layout lacks sendButton, the first seven lookups pass, id is R.id.sendButton when the
    // break runs, and the message names it.
    missingId: {
      id = R.id.amountErrorView;
      TextView amountErrorView = ViewBindings.findChildViewById(rootView, id);
      if (amountErrorView == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextInputEditText amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.donateToolbar;
      View donateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (donateToolbar == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested bind always receives a found view.
      IncludeToolbarBinding binding_donateToolbar = IncludeToolbarBinding.bind(donateToolbar);

      id = R.id.imageView;
      // The found view must be an AppCompatImageView, or the implicit cast in this assignment
      // throws ClassCastException.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.urlView;
      TextView urlView = ViewBindings.findChildViewById(rootView, id);
      if (urlView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new FragmentDonateBinding((ConstraintLayout) rootView, amountErrorView, amountView,
          descriptionView, binding_donateToolbar, imageView, infoView, nameView, sendButton,
          urlView);
    }
    // getResourceName gives the readable package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
