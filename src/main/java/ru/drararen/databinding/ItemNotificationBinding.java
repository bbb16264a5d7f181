/*
 * Gives typed access to the item_notification layout: a LinearLayout root with content, label and
 * title text views. inflate creates the tree and delegates to bind, which can also be called on a
 * view that already exists. Either way the result holds the root and the three children.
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

public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView titleView;

    private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView contentView,
            @NonNull TextView labelView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.labelView = labelView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Children are checked in content, label, title order. If both label and title are
            // missing, the exception names labelView, because the block is left at the first
            // failure.
            id = R.id.contentView;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.labelView;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, since getRoot returns that type.
            return new ItemNotificationBinding((LinearLayout) rootView, contentView, labelView, titleView);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows the missing view by name rather than as a number.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
