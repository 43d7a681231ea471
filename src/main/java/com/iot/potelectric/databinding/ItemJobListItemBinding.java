/*
 * Binds the item_job_list_item layout: inflate builds the tree, and bind looks up the TextViews
 * tvJobExeName and tvJobExeNameExt and wraps them with the ConstraintLayout root. Instances are
 * read-only holders created only through bind.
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

public final class ItemJobListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvJobExeName;

    @NonNull
    public final TextView tvJobExeNameExt;

    /**
     * Fields are final and set only here, from views bind has already checked for null.
     */
    private ItemJobListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvJobExeName, @NonNull TextView tvJobExeNameExt) {
        this.rootView = rootView;
        this.tvJobExeName = tvJobExeName;
        this.tvJobExeNameExt = tvJobExeNameExt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJobListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJobListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view comes back unattached; addView below runs only on request, which keeps the
        // returned root the item view rather than parent.
        View root = inflater.inflate(R.layout.item_job_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJobListItemBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // Lookups run in field order; a tree with neither view reports tvJobExeName.
            id = R.id.tvJobExeName;
            TextView tvJobExeName = ViewBindings.findChildViewById(rootView, id);
            if (tvJobExeName == null) {
                break missingId;
            }

            id = R.id.tvJobExeNameExt;
            TextView tvJobExeNameExt = ViewBindings.findChildViewById(rootView, id);
            if (tvJobExeNameExt == null) {
                break missingId;
            }

            // The root cast means bind only accepts a view whose top element is a
            // ConstraintLayout.
            return new ItemJobListItemBinding((ConstraintLayout) rootView, tvJobExeName,
                    tvJobExeNameExt);
        }
        // Shared failure path for both lookups, using the id assigned just before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
