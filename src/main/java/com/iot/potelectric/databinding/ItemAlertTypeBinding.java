/*
 * Exposes the single TextView tvAlertType of the item_alert_type layout together with its
 * ConstraintLayout root. Inflating passes the root to bind, which either wraps both in a new
 * binding or throws a NullPointerException naming the missing id.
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
public final class ItemAlertTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Final and non-null, since bind throws rather than construct when tvAlertType is missing.
     */
    @NonNull
    public final TextView tvAlertType;

    private ItemAlertTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAlertType) {
        this.rootView = rootView;
        this.tvAlertType = tvAlertType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlertTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlertTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot stays false so that the layout's root, not parent, reaches bind; a true
        // attachToParent then adds it with addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_alert_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlertTypeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.tvAlertType;
            TextView tvAlertType = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertType == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root given to bind is a
            // ConstraintLayout.
            return new ItemAlertTypeBinding((ConstraintLayout) rootView, tvAlertType);
        }
        // With one lookup, id here is always the tvAlertType id, so the message ends in
        // id/tvAlertType.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
