/*
 * Gives typed access to the views of the fragment_flip layout. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind finds seven required children by id,
 * in a fixed order, and hands them with the ConstraintLayout root to the private constructor. Code
 * that already has the inflated tree can call bind directly. If the layout lacks one of the ids,
 * or holds a view of another class under one, bind throws, so a returned instance always holds
 * every view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ru.drararen.R;

/**
 * Every field is final and set once by the constructor, and only bind calls the constructor, so no
 * field is null on a returned instance.
 */
public final class FragmentFlipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final LottieAnimationView confettiView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView messageAdditionalView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private FragmentFlipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatImageView closeView,
      @NonNull LottieAnimationView confettiView, @NonNull AppCompatImageView imageView,
      @NonNull TextView messageAdditionalView, @NonNull TextView messageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeView = closeView;
    this.confettiView = confettiView;
    this.imageView = imageView;
    this.messageAdditionalView = messageAdditionalView;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned and parent only supplies layout
    // parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_flip, parent, false);
    // parent must not be null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow the written order, which is alphabetical by id name: if closeView and
    // titleView are both absent, closeView is the one reported.
    missingId: {
      id = R.id.actionButton;
      // The result type comes from the variable, so a view with this id but of another class
      // throws ClassCastException here rather than taking the missing-id path.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeView;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.confettiView;
      LottieAnimationView confettiView = ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageAdditionalView;
      TextView messageAdditionalView = ViewBindings.findChildViewById(rootView, id);
      if (messageAdditionalView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentFlipBinding((ConstraintLayout) rootView, actionButton, closeView,
          confettiView, imageView, messageAdditionalView, messageView, titleView);
    }
    // Turns the numeric id into a name such as "ru.drararen:id/closeView" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
