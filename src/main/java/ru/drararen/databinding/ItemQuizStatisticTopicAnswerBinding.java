/*
 * Gives typed access to the item_quiz_statistic_topic_answer layout: a ConstraintLayout root with
 * a check image, answer name and percent text views, and a nested RecyclerView for answer
 * statistics. The inflate overloads inflate detached, attach when asked, then call bind. bind
 * finds the four children in declaration order and wraps them with the root, stopping at the first
 * missing child with a NullPointerException naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class ItemQuizStatisticTopicAnswerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView answerCheckImageView;

    @NonNull
    public final TextView answerNameView;

    @NonNull
    public final TextView answerPercentView;

    /**
     * Only the reference is held; this holder sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView answerStatisticsView;

    private ItemQuizStatisticTopicAnswerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView answerCheckImageView, @NonNull TextView answerNameView,
            @NonNull TextView answerPercentView, @NonNull RecyclerView answerStatisticsView) {
        this.rootView = rootView;
        this.answerCheckImageView = answerCheckImageView;
        this.answerNameView = answerNameView;
        this.answerPercentView = answerPercentView;
        this.answerStatisticsView = answerStatisticsView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuizStatisticTopicAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuizStatisticTopicAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach false gives the root layout params that match
        // parent's type, and addView below keeps those params.
        View root = inflater.inflate(R.layout.item_quiz_statistic_topic_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuizStatisticTopicAnswerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block replaces nested ifs: any break skips the constructor call and falls
        // through to the throw. id then identifies the failed lookup, for example
        // R.id.answerPercentView when only the percent view is absent.
        missingId: {
            id = R.id.answerCheckImageView;
            AppCompatImageView answerCheckImageView = ViewBindings.findChildViewById(rootView, id);
            if (answerCheckImageView == null) {
                break missingId;
            }

            id = R.id.answerNameView;
            TextView answerNameView = ViewBindings.findChildViewById(rootView, id);
            if (answerNameView == null) {
                break missingId;
            }

            id = R.id.answerPercentView;
            TextView answerPercentView = ViewBindings.findChildViewById(rootView, id);
            if (answerPercentView == null) {
                break missingId;
            }

            id = R.id.answerStatisticsView;
            RecyclerView answerStatisticsView = ViewBindings.findChildViewById(rootView, id);
            if (answerStatisticsView == null) {
                break missingId;
            }

            return new ItemQuizStatisticTopicAnswerBinding((ConstraintLayout) rootView, answerCheckImageView,
                    answerNameView, answerPercentView, answerStatisticsView);
        }
        // getResourceName requires the ID to exist in the root's resources; the message then ends
        // with the full resource name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
