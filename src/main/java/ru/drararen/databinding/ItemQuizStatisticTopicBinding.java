/*
 * Binds the item_quiz_statistic_topic layout, a FrameLayout root holding a question text view, a
 * RecyclerView of answers and a NestedScrollView. inflate creates the tree and returns bind's
 * result. bind checks quizQuestionAnswersView, then topicQuestionView, then topicScrollView,
 * throwing a NullPointerException naming the first that is absent. A successful result holds final
 * references to the root and all three views.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class ItemQuizStatisticTopicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView quizQuestionAnswersView;

    @NonNull
    public final TextView topicQuestionView;

    @NonNull
    public final NestedScrollView topicScrollView;

    private ItemQuizStatisticTopicBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView quizQuestionAnswersView, @NonNull TextView topicQuestionView,
            @NonNull NestedScrollView topicScrollView) {
        this.rootView = rootView;
        this.quizQuestionAnswersView = quizQuestionAnswersView;
        this.topicQuestionView = topicQuestionView;
        this.topicScrollView = topicScrollView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuizStatisticTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes no parent and no attach, so no container supplies the
        // root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuizStatisticTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_quiz_statistic_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuizStatisticTopicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.quizQuestionAnswersView;
            // findChildViewById searches descendants at any depth below the root, so the
            // RecyclerView is found even if it sits inside the scroll view.
            RecyclerView quizQuestionAnswersView = ViewBindings.findChildViewById(rootView, id);
            if (quizQuestionAnswersView == null) {
                break missingId;
            }

            id = R.id.topicQuestionView;
            TextView topicQuestionView = ViewBindings.findChildViewById(rootView, id);
            if (topicQuestionView == null) {
                break missingId;
            }

            id = R.id.topicScrollView;
            NestedScrollView topicScrollView = ViewBindings.findChildViewById(rootView, id);
            if (topicScrollView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a view tree whose root is another class fails
            // here even after all three children were found.
            return new ItemQuizStatisticTopicBinding((FrameLayout) rootView, quizQuestionAnswersView,
                    topicQuestionView, topicScrollView);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
