/*
 * Wraps the item_questionnaire_block layout, a LinearLayout root with a block text view and a
 * completion image, in a holder with final fields. inflate inflates detached, optionally adds the
 * root to the given parent, then calls bind. bind resolves both children by ID or throws a
 * NullPointerException naming the missing one.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class ItemQuestionnaireBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView blockView;

    @NonNull
    public final AppCompatImageView completedView;

    private ItemQuestionnaireBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView blockView,
            @NonNull AppCompatImageView completedView) {
        this.rootView = rootView;
        this.blockView = blockView;
        this.completedView = completedView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionnaireBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionnaireBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_questionnaire_block, parent, false);
        // With attachToParent true, the returned binding's root is already a child of parent.
        // Adding it to a container again throws an IllegalStateException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionnaireBlockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.blockView;
            TextView blockView = ViewBindings.findChildViewById(rootView, id);
            if (blockView == null) {
                break missingId;
            }

            id = R.id.completedView;
            // If blockView was found but this lookup returns null, id still holds
            // R.id.completedView for the message.
            AppCompatImageView completedView = ViewBindings.findChildViewById(rootView, id);
            if (completedView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed, so neither field can be null.
            return new ItemQuestionnaireBlockBinding((LinearLayout) rootView, blockView, completedView);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
