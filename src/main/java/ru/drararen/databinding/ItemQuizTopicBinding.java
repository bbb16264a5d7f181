/*
 * Provides typed references into the item_quiz_topic layout, a FrameLayout root with a next
 * button, a RecyclerView of answer options and a question text view. Each inflate path ends in
 * bind, which resolves the three children in the order nextButton, quizQuestionAnswersView,
 * topicQuestionView. bind stops at the first missing child with a NullPointerException naming it.
 * The holder sets no listeners, adapters or text.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.drararen.R;

public final class ItemQuizTopicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as MaterialButton, so bind's assignment fails with a ClassCastException if the view
     * with this ID is of a different class.
     */
    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final RecyclerView quizQuestionAnswersView;

    @NonNull
    public final TextView topicQuestionView;

    private ItemQuizTopicBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton nextButton,
            @NonNull RecyclerView quizQuestionAnswersView, @NonNull TextView topicQuestionView) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.quizQuestionAnswersView = quizQuestionAnswersView;
        this.topicQuestionView = topicQuestionView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuizTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuizTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_quiz_topic, parent, false);
        // Attaching happens here rather than in the inflater, so one code path serves calls with
        // or without a parent, as long as parent is non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuizTopicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.quizQuestionAnswersView;
            RecyclerView quizQuestionAnswersView = ViewBindings.findChildViewById(rootView, id);
            if (quizQuestionAnswersView == null) {
                break missingId;
            }

            id = R.id.topicQuestionView;
            TextView topicQuestionView = ViewBindings.findChildViewById(rootView, id);
            if (topicQuestionView == null) {
                break missingId;
            }

            return new ItemQuizTopicBinding((FrameLayout) rootView, nextButton, quizQuestionAnswersView,
                    topicQuestionView);
        }
        // Reached only by a break, so id is the ID of the lookup that returned null.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
