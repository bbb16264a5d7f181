/*
 * Binds the fragment_additional_data layout to twelve typed fields: an action button, the included
 * toolbar, four TextInputEditText inputs, three text views, a RadioGroup, a LinearLayout and a
 * RecyclerView. inflate creates the view tree and passes its root to bind. bind resolves the ids
 * in alphabetical order, wraps the toolbar in an IncludeToolbarBinding, and constructs the binding
 * only after all twelve are found. The first id not present stops the search and is reported in a
 * NullPointerException, so one missing view prevents every field from being bound.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.drararen.R;

public final class FragmentAdditionalDataBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final IncludeToolbarBinding additionalDataToolbar;

  @NonNull
  public final TextView birthdayErrorView;

  @NonNull
  public final TextInputEditText birthdayView;

  @NonNull
  public final TextView cityInputModeView;

  @NonNull
  public final TextInputEditText cityView;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextInputEditText nameView;

  @NonNull
  public final LinearLayout selectGenderLayout;

  @NonNull
  public final RecyclerView suggestionsView;

  @NonNull
  public final TextInputEditText surnameView;

  /**
   * Private, so bind is the only path to an instance, and each argument is a view it has already
   * null-checked.
   */
  private FragmentAdditionalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull IncludeToolbarBinding additionalDataToolbar,
      @NonNull TextView birthdayErrorView, @NonNull TextInputEditText birthdayView,
      @NonNull TextView cityInputModeView, @NonNull TextInputEditText cityView,
      @NonNull RadioGroup genderGroup, @NonNull TextView infoView,
      @NonNull TextInputEditText nameView, @NonNull LinearLayout selectGenderLayout,
      @NonNull RecyclerView suggestionsView, @NonNull TextInputEditText surnameView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.additionalDataToolbar = additionalDataToolbar;
    this.birthdayErrorView = birthdayErrorView;
    this.birthdayView = birthdayView;
    this.cityInputModeView = cityInputModeView;
    this.cityView = cityView;
    this.genderGroup = genderGroup;
    this.infoView = infoView;
    this.nameView = nameView;
    this.selectGenderLayout = selectGenderLayout;
    this.suggestionsView = suggestionsView;
    this.surnameView = surnameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the return value is the layout's
    // own root. A caller asking to attach must supply a parent, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.fragment_additional_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // For example, a layout lacking both cityView and nameView reports cityView, the earlier id
    // alphabetically.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.additionalDataToolbar;
      View additionalDataToolbar = ViewBindings.findChildViewById(rootView, id);
      if (additionalDataToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_additionalDataToolbar = IncludeToolbarBinding.bind(additionalDataToolbar);

      id = R.id.birthdayErrorView;
      TextView birthdayErrorView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayErrorView == null) {
        break missingId;
      }

      id = R.id.birthdayView;
      // The view with this id must be a TextInputEditText; a different class fails at this
      // assignment with a ClassCastException, not with the missing-view error.
      TextInputEditText birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.cityInputModeView;
      TextView cityInputModeView = ViewBindings.findChildViewById(rootView, id);
      if (cityInputModeView == null) {
        break missingId;
      }

      id = R.id.cityView;
      TextInputEditText cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextInputEditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.selectGenderLayout;
      LinearLayout selectGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectGenderLayout == null) {
        break missingId;
      }

      id = R.id.suggestionsView;
      RecyclerView suggestionsView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsView == null) {
        break missingId;
      }

      id = R.id.surnameView;
      TextInputEditText surnameView = ViewBindings.findChildViewById(rootView, id);
      if (surnameView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order with
      // the root first.
      return new FragmentAdditionalDataBinding((ConstraintLayout) rootView, actionButton,
          binding_additionalDataToolbar, birthdayErrorView, birthdayView, cityInputModeView,
          cityView, genderGroup, infoView, nameView, selectGenderLayout, suggestionsView,
          surnameView);
    }
    // Reached only through a break, so id is the one whose lookup returned null, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
