/*
 * Binds the item_quiz_topic_answer_option layout, whose root is a single TextView. The root and
 * answerView are therefore the same object, and bind performs no child lookups.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drararen.R;

public final class ItemQuizTopicAnswerOptionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Alias of rootView, assigned from the same cast.
     */
    @NonNull
    public final TextView answerView;

    private ItemQuizTopicAnswerOptionBinding(@NonNull TextView rootView, @NonNull TextView answerView) {
        this.rootView = rootView;
        this.answerView = answerView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuizTopicAnswerOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuizTopicAnswerOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_quiz_topic_answer_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuizTopicAnswerOptionBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException labelled rootView. With no child
        // lookups, there is no missing-ID case to report.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with a ClassCastException if the view is not a TextView; the same
        // reference then fills both constructor arguments.
        TextView answerView = (TextView) rootView;

        return new ItemQuizTopicAnswerOptionBinding((TextView) rootView, answerView);
    }
}
