/*
 * Provides typed references into the item_payout_list layout, a FrameLayout root holding a
 * RecyclerView for payouts, a NestedScrollView and two total amount text views. inflate produces
 * the tree, and bind resolves the four children by ID. bind throws a NullPointerException with the
 * resource name of the first child not found. The resulting object only stores references; it sets
 * no adapters or text.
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

public final class ItemPayoutListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView payoutList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView totalAmountLabelView;

    @NonNull
    public final TextView totalAmountView;

    /**
     * Private, so every instance passes through bind's null checks, which is what makes the
     * NonNull field annotations hold.
     */
    private ItemPayoutListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView payoutList,
            @NonNull NestedScrollView scrollView, @NonNull TextView totalAmountLabelView,
            @NonNull TextView totalAmountView) {
        this.rootView = rootView;
        this.payoutList = payoutList;
        this.scrollView = scrollView;
        this.totalAmountLabelView = totalAmountLabelView;
        this.totalAmountView = totalAmountView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayoutListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayoutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_payout_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayoutListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.payoutList;
            // The lookup's result is assigned to the local's declared type. If the view with this
            // ID is of another class, the assignment fails with a ClassCastException rather than
            // yielding null.
            RecyclerView payoutList = ViewBindings.findChildViewById(rootView, id);
            if (payoutList == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.totalAmountLabelView;
            TextView totalAmountLabelView = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountLabelView == null) {
                break missingId;
            }

            id = R.id.totalAmountView;
            TextView totalAmountView = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout. The RecyclerView and scroll view are stored as
            // found, and no relation between them is checked here.
            return new ItemPayoutListBinding((FrameLayout) rootView, payoutList, scrollView, totalAmountLabelView,
                    totalAmountView);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
