/*
 * Wraps the item_faq_question layout in typed references: inflate builds the view tree and passes
 * its root to bind, which finds the divider and title children by ID and stores them with the root
 * in final fields. Callers read those fields and getRoot rather than searching the tree
 * themselves.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class ItemFaqQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View questionDividerView;

    @NonNull
    public final TextView questionTitleView;

    private ItemFaqQuestionBinding(@NonNull LinearLayout rootView, @NonNull View questionDividerView,
            @NonNull TextView questionTitleView) {
        this.rootView = rootView;
        this.questionDividerView = questionDividerView;
        this.questionTitleView = questionTitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaqQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it. The false
        // leaves attaching to the explicit addView below, so the root joins the parent at most
        // once.
        View root = inflater.inflate(R.layout.item_faq_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaqQuestionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out of this block leaves it naming the first
        // missing child. A layout lacking only the title throws with the name for
        // R.id.questionTitleView.
        missingId: {
            id = R.id.questionDividerView;
            View questionDividerView = ViewBindings.findChildViewById(rootView, id);
            if (questionDividerView == null) {
                break missingId;
            }

            id = R.id.questionTitleView;
            TextView questionTitleView = ViewBindings.findChildViewById(rootView, id);
            if (questionTitleView == null) {
                break missingId;
            }

            return new ItemFaqQuestionBinding((LinearLayout) rootView, questionDividerView, questionTitleView);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
