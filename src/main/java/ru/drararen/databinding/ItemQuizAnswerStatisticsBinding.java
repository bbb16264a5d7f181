/*
 * Binds the item_quiz_answer_statistics layout, whose ConstraintLayout root holds a name text
 * view, a percent text view and a progress bar. bind resolves those three children by ID and then
 * reuses the root itself as answerView, so the holder exposes the same ConstraintLayout through
 * both getRoot and the answerView field. A missing child ends in a NullPointerException carrying
 * its resource name.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class ItemQuizAnswerStatisticsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind assigns it from the root rather than looking it up.
     */
    @NonNull
    public final ConstraintLayout answerView;

    @NonNull
    public final TextView answerStatisticNameView;

    @NonNull
    public final TextView answerStatisticPercentView;

    @NonNull
    public final ProgressBar answerStatisticProgressBar;

    /**
     * Parameter order differs from field order: answerView comes last, after the three found
     * children, and bind passes its arguments in this order.
     */
    private ItemQuizAnswerStatisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView answerStatisticNameView, @NonNull TextView answerStatisticPercentView,
            @NonNull ProgressBar answerStatisticProgressBar, @NonNull ConstraintLayout answerView) {
        this.rootView = rootView;
        this.answerStatisticNameView = answerStatisticNameView;
        this.answerStatisticPercentView = answerStatisticPercentView;
        this.answerStatisticProgressBar = answerStatisticProgressBar;
        this.answerView = answerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuizAnswerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuizAnswerStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_quiz_answer_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuizAnswerStatisticsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.answerStatisticNameView;
            TextView answerStatisticNameView = ViewBindings.findChildViewById(rootView, id);
            if (answerStatisticNameView == null) {
                break missingId;
            }

            id = R.id.answerStatisticPercentView;
            TextView answerStatisticPercentView = ViewBindings.findChildViewById(rootView, id);
            if (answerStatisticPercentView == null) {
                break missingId;
            }

            id = R.id.answerStatisticProgressBar;
            ProgressBar answerStatisticProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (answerStatisticProgressBar == null) {
                break missingId;
            }

            // answerView is the root cast to ConstraintLayout, not a child lookup.
            // findChildViewById only searches below the root, so it could never return the root
            // itself.
            ConstraintLayout answerView = (ConstraintLayout) rootView;

            // Both ConstraintLayout arguments refer to the same view, so changes made through
            // answerView also affect getRoot.
            return new ItemQuizAnswerStatisticsBinding((ConstraintLayout) rootView, answerStatisticNameView,
                    answerStatisticPercentView, answerStatisticProgressBar, answerView);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
