/*
 * Binds the item_device_run_status_text layout: inflate builds the tree and bind fetches two
 * TextViews by id, returning a holder around the ConstraintLayout root. Here ivWorkState is a
 * TextView, unlike the ImageView field of the same name in ItemDeviceRunStatusBinding, so the two
 * bindings are not interchangeable for that field.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

public final class ItemDeviceRunStatusTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ivWorkState;

    @NonNull
    public final TextView tvWorkState;

    private ItemDeviceRunStatusTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView ivWorkState, @NonNull TextView tvWorkState) {
        this.rootView = rootView;
        this.ivWorkState = ivWorkState;
        this.tvWorkState = tvWorkState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceRunStatusTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceRunStatusTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the item root itself; the addView below gives the same
        // attachment as inflating with true, but the method still returns the item root rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_device_run_status_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceRunStatusTextBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.ivWorkState;
            // The view found under this id must be a TextView in this layout; any other widget
            // type fails with ClassCastException at this assignment.
            TextView ivWorkState = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkState == null) {
                break missingId;
            }

            id = R.id.tvWorkState;
            TextView tvWorkState = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkState == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            return new ItemDeviceRunStatusTextBinding((ConstraintLayout) rootView, ivWorkState,
                    tvWorkState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
