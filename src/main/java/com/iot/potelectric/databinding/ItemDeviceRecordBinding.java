/*
 * Binds the item_device_record layout to typed fields. inflate builds the view tree from that
 * layout and hands it to bind, which finds two plain views and five TextViews by id and stores
 * them in one holder whose fields never change. Callers either inflate a fresh tree or call bind
 * on a tree that already exists, then read the public fields and getRoot. Instances share no
 * state, and each one keeps the views it was built with for its lifetime.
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

public final class ItemDeviceRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider6;

    @NonNull
    public final View divider7;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvDeviceType;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to build an instance, and every field is non-null once one
     * exists.
     */
    private ItemDeviceRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View divider6,
            @NonNull View divider7, @NonNull TextView tvCreateTime, @NonNull TextView tvDeviceType,
            @NonNull TextView tvRemark, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.tvCreateTime = tvCreateTime;
        this.tvDeviceType = tvDeviceType;
        this.tvRemark = tvRemark;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while the false flag
        // makes inflate return the item root rather than the parent. Attaching is done by hand
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_device_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceRecordBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.divider6;
            View divider6 = ViewBindings.findChildViewById(rootView, id);
            if (divider6 == null) {
                break missingId;
            }

            id = R.id.divider7;
            View divider7 = ViewBindings.findChildViewById(rootView, id);
            if (divider7 == null) {
                break missingId;
            }

            id = R.id.tvCreateTime;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tvDeviceType;
            TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceType == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after every child was found.
            return new ItemDeviceRecordBinding((ConstraintLayout) rootView, divider6, divider7,
                    tvCreateTime, tvDeviceType, tvRemark, tvStatus, tvTitle);
        }
        // With divider6 present and divider7 absent, the lookup stops at divider7 and this name is
        // divider7's; the TextViews after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
