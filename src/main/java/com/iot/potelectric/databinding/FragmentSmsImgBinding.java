/*
 * Binds eight child views of the fragment_sms_img layout, among them an EditText, an ImageView and
 * four TextViews, under a ConstraintLayout root. Either inflate overload inflates the layout and
 * hands its root to bind, the only caller of the private constructor. bind finds the views in
 * declaration order and throws a NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

/**
 * A view binding object that references a layout file.
 *
 * <p>To get an instance of this class, call {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)}, or {@link #bind(View)}.</p>
 */
public final class FragmentSmsImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view with this id satisfies the lookup; only its presence is
     * checked, and its cast cannot fail.
     */
    @NonNull
    public final View divider10;

    @NonNull
    public final View divider11;

    /**
     * Fields are final and non-null: bind throws before construction if any of the eight is
     * missing.
     */
    @NonNull
    public final EditText etCode;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Two View and four TextView parameters share types, so the call in bind must keep their
     * order; for example, swapping tvCancel and tvConfirm would compile but cross the fields.
     */
    private FragmentSmsImgBinding(@NonNull ConstraintLayout rootView, @NonNull View divider10,
                                  @NonNull View divider11, @NonNull EditText etCode, @NonNull ImageView ivCode,
                                  @NonNull TextView tvCancel, @NonNull TextView tvChange,
                                  @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider10 = divider10;
        this.divider11 = divider11;
        this.etCode = etCode;
        this.ivCode = ivCode;
        this.tvCancel = tvCancel;
        this.tvChange = tvChange;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmsImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmsImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the layout's root,
        // not parent, and bind receives that root; a true attachToParent needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.fragment_sms_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmsImgBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Leaving this labeled block by break skips the return, and id keeps the value of the
        // lookup that failed.
        missingId:
        {
            id = R.id.divider10;
            View divider10 = ViewBindings.findChildViewById(rootView, id);
            if (divider10 == null) {
                break missingId;
            }

            id = R.id.divider11;
            View divider11 = ViewBindings.findChildViewById(rootView, id);
            if (divider11 == null) {
                break missingId;
            }

            id = R.id.etCode;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            // Example: if divider10, divider11 and etCode are found but ivCode is absent, the
            // break leaves id at R.id.ivCode and the message names ivCode.
            id = R.id.ivCode;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvChange;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the ConstraintLayout cast throws
            // ClassCastException for a root of another type.
            return new FragmentSmsImgBinding((ConstraintLayout) rootView, divider10, divider11, etCode, ivCode,
                    tvCancel, tvChange, tvConfirm, tvTitle);
        }
        // getResourceName gives a package:id/entry name for the failing id, for example one ending
        // in id/ivCode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
