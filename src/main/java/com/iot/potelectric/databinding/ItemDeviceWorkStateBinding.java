/*
 * Binds the item_device_work_state layout, which has the same ImageView and TextView pair under
 * the same ids as ItemDeviceRunStatusBinding. inflate creates the tree, and bind turns its root
 * into a holder whose fields never change, or throws when a view is missing.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

public final class ItemDeviceWorkStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivWorkState;

    @NonNull
    public final TextView tvWorkState;

    private ItemDeviceWorkStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivWorkState, @NonNull TextView tvWorkState) {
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
    public static ItemDeviceWorkStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, so the caller must add
        // getRoot to a container itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceWorkStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since it is used directly for
        // addView after inflation.
        View root = inflater.inflate(R.layout.item_device_work_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceWorkStateBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.ivWorkState;
            ImageView ivWorkState = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkState == null) {
                break missingId;
            }

            id = R.id.tvWorkState;
            // Reached only once ivWorkState was found, so a failure here means the layout lacks
            // tvWorkState alone.
            TextView tvWorkState = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkState == null) {
                break missingId;
            }

            return new ItemDeviceWorkStateBinding((ConstraintLayout) rootView, ivWorkState,
                    tvWorkState);
        }
        // The message is built from the resource name of whichever id was assigned last before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
