/*
 * Exposes the two TextViews, tvDeviceName and tvDeviceNum, of the header_select_device_for_group
 * layout under a ConstraintLayout root. Either inflate overload inflates the layout and calls
 * bind. bind finds both views and builds the binding, or throws a NullPointerException naming the
 * first one missing.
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

/**
 * A view binding object that references a layout file.
 *
 * <p>To get an instance of this class, call {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)}, or {@link #bind(View)}.</p>
 */
public final class HeaderSelectDeviceForGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both fields share the TextView type, so the constructor call in bind must keep tvDeviceName
     * before tvDeviceNum; a swap would compile but cross them.
     */
    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceNum;

    private HeaderSelectDeviceForGroupBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNum) {
        this.rootView = rootView;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceNum = tvDeviceNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderSelectDeviceForGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderSelectDeviceForGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns this layout's root, not parent; addView
        // then attaches it, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.header_select_device_for_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderSelectDeviceForGroupBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in this order; if both ids are missing, only tvDeviceName is reported.
            id = R.id.tvDeviceName;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tvDeviceNum;
            TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceNum == null) {
                break missingId;
            }

            // The cast needs the root given to bind to be a ConstraintLayout, else
            // ClassCastException.
            return new HeaderSelectDeviceForGroupBinding((ConstraintLayout) rootView, tvDeviceName, tvDeviceNum);
        }
        // Builds the message from the resource name, for example one ending in id/tvDeviceNum when
        // only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
