/*
 * Holds typed references into the item_history_interview layout, whose ConstraintLayout root holds
 * date, name and year text views and a separator view. Both inflate overloads end in bind, which
 * looks up the four children in a fixed order. bind fails with a NullPointerException naming the
 * first child that is absent; a successful bind returns a holder whose fields never change
 * afterwards.
 */
package ru.drararen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drararen.R;

public final class ItemHistoryInterviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView yearView;

    private ItemHistoryInterviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateView,
            @NonNull TextView nameView, @NonNull View separatorView, @NonNull TextView yearView) {
        this.rootView = rootView;
        this.dateView = dateView;
        this.nameView = nameView;
        this.separatorView = separatorView;
        this.yearView = yearView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryInterviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container is available to build the root's layout params, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryInterviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_history_interview, parent, false);
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryInterviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dateView;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself. It returns null when the ID is absent, and that null triggers
            // the break.
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.yearView;
            TextView yearView = ViewBindings.findChildViewById(rootView, id);
            if (yearView == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root; a view of another type passed to bind
            // fails here with a ClassCastException.
            return new ItemHistoryInterviewBinding((ConstraintLayout) rootView, dateView, nameView, separatorView,
                    yearView);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
