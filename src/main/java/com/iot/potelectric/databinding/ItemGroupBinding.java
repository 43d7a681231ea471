/*
 * Binds the item_group layout: inflate creates the tree, and bind fetches five TextViews by id and
 * stores them beside the ConstraintLayout root. The five include tvCreateTime with tvCreateTimeTip
 * and tvDeviceNum with tvDeviceNumUnit. Each binding holds references to the views of one item
 * tree and has no other state.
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

public final class ItemGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvCreateTimeTip;

    @NonNull
    public final TextView tvDeviceNum;

    @NonNull
    public final TextView tvDeviceNumUnit;

    @NonNull
    public final TextView tvGroupName;

    /**
     * All six references are assigned once here and are final, so a binding keeps pointing at the
     * views of the tree it was bound to.
     */
    private ItemGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCreateTime,
            @NonNull TextView tvCreateTimeTip, @NonNull TextView tvDeviceNum,
            @NonNull TextView tvDeviceNumUnit, @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.tvCreateTime = tvCreateTime;
        this.tvCreateTimeTip = tvCreateTimeTip;
        this.tvDeviceNum = tvDeviceNum;
        this.tvDeviceNumUnit = tvDeviceNumUnit;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into layout params
        // during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // bind runs after any addView, so a missing view throws only after the root has already
        // been attached to parent.
        View root = inflater.inflate(R.layout.item_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // Each lookup assigns id before searching, so when the block is left by break, id
            // names exactly the view that failed, starting here with tvCreateTime.
            id = R.id.tvCreateTime;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tvCreateTimeTip;
            TextView tvCreateTimeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTimeTip == null) {
                break missingId;
            }

            id = R.id.tvDeviceNum;
            TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceNum == null) {
                break missingId;
            }

            id = R.id.tvDeviceNumUnit;
            TextView tvDeviceNumUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceNumUnit == null) {
                break missingId;
            }

            id = R.id.tvGroupName;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            return new ItemGroupBinding((ConstraintLayout) rootView, tvCreateTime, tvCreateTimeTip,
                    tvDeviceNum, tvDeviceNumUnit, tvGroupName);
        }
        // The thrown NullPointerException carries the full resource name; a layout lacking
        // tvGroupName, the last lookup, fails only after the other four were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
