/*
 * Binds the item_device_share layout. inflate creates the view tree from it, and bind resolves
 * three TextViews by id, tvDateTime, tvPhone and tvQuanXian in that order, before building the
 * holder. A binding is created once per inflated or existing item view, and its fields are final,
 * so it is only read afterwards.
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

public final class ItemDeviceShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvQuanXian;

    private ItemDeviceShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDateTime,
            @NonNull TextView tvPhone, @NonNull TextView tvQuanXian) {
        this.rootView = rootView;
        this.tvDateTime = tvDateTime;
        this.tvPhone = tvPhone;
        this.tvQuanXian = tvQuanXian;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout on every call, the one bind received.
        return rootView;
    }

    @NonNull
    public static ItemDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, which works because parent is only
        // dereferenced when attachToParent is true.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_device_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceShareBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // The first missing id ends the lookups: with tvDateTime present and tvPhone absent,
            // id still holds tvPhone's id when the block is left, and tvQuanXian is never
            // searched.
            id = R.id.tvDateTime;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvQuanXian;
            TextView tvQuanXian = ViewBindings.findChildViewById(rootView, id);
            if (tvQuanXian == null) {
                break missingId;
            }

            return new ItemDeviceShareBinding((ConstraintLayout) rootView, tvDateTime, tvPhone,
                    tvQuanXian);
        }
        // The numeric id is turned into its resource name, so the exception names the view that
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
