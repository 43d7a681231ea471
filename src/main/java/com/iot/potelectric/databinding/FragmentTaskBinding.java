/*
 * Holds the five child views of the fragment_task layout, among them a ConstraintLayout Group and
 * a RecyclerView, under a ConstraintLayout root. Inflating goes through bind, which finds each
 * view in declaration order. It throws a NullPointerException naming the first one absent, and
 * otherwise calls the private constructor.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

/**
 * A view binding object that references a layout file.
 *
 * <p>To get an instance of this class, call {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)}, or {@link #bind(View)}.</p>
 */
public final class FragmentTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etKeyword;

    /**
     * A Group is looked up like any other child, so its id must be present in the layout or bind
     * fails with its name.
     */
    @NonNull
    public final Group gpSearch;

    @NonNull
    public final ImageView ivAddJob;

    @NonNull
    public final RecyclerView rvTask;

    @NonNull
    public final TextView tvSearch;

    /**
     * Fields are assigned once from bind's lookups and are final, so they keep those views for the
     * binding's lifetime.
     */
    private FragmentTaskBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etKeyword,
                                @NonNull Group gpSearch, @NonNull ImageView ivAddJob,
                                @NonNull RecyclerView rvTask, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etKeyword = etKeyword;
        this.gpSearch = gpSearch;
        this.ivAddJob = ivAddJob;
        this.rvTask = rvTask;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater gets parent for layout params only. Keeping attachToRoot false makes it
        // return the layout root rather than parent, and addView attaches that root when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A break here skips the return, so the exception below is reached with id holding the
        // failed lookup's id.
        missingId:
        {
            id = R.id.etKeyword;
            EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
            if (etKeyword == null) {
                break missingId;
            }

            id = R.id.gpSearch;
            Group gpSearch = ViewBindings.findChildViewById(rootView, id);
            if (gpSearch == null) {
                break missingId;
            }

            // Example: if etKeyword and gpSearch are found but ivAddJob is absent, id is left at
            // R.id.ivAddJob, and rvTask and tvSearch are never looked up.
            id = R.id.ivAddJob;
            ImageView ivAddJob = ViewBindings.findChildViewById(rootView, id);
            if (ivAddJob == null) {
                break missingId;
            }

            id = R.id.rvTask;
            RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
            if (rvTask == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root; any other root type throws ClassCastException on this
            // cast.
            return new FragmentTaskBinding((ConstraintLayout) rootView, etKeyword, gpSearch, ivAddJob, rvTask,
                    tvSearch);
        }
        // The message carries the resource name, for example one ending in id/ivAddJob, instead of
        // the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
