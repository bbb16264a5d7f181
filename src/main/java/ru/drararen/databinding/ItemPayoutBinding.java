/*
 * Binds the item_payout layout, a ConstraintLayout row with amount, date and phone text views, to
 * a holder with final fields. The only constructor is private, so instances come only from bind,
 * reached directly or through either inflate overload. Every instance therefore has all three
 * children present.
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

public final class ItemPayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView phoneView;

    private ItemPayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountView,
            @NonNull TextView dateView, @NonNull TextView phoneView) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.phoneView = phoneView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller has to place getRoot into a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated detached. The flag below decides attaching, using the same
        // parent that supplied the layout params.
        View root = inflater.inflate(R.layout.item_payout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every missing child one shared exit: each null check breaks to
        // the code after it, with id holding the ID just searched.
        missingId: {
            id = R.id.amountView;
            TextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.dateView;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.phoneView;
            TextView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }

            return new ItemPayoutBinding((ConstraintLayout) rootView, amountView, dateView, phoneView);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
