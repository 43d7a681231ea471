/*
 * Binds the item_job_run layout, which holds a RadioGroup, two RadioButtons, two ImageViews and
 * six TextViews under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * resolves all eleven views by id in a fixed order and either returns a holder whose fields never
 * change or throws, naming the first id it could not find. The binding keeps no state beyond these
 * references.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

public final class ItemJobRunBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The group and the two buttons are separate fields, each found by its own lookup; bind does
     * not check how they are nested in the layout.
     */
    @NonNull
    public final RadioGroup gpCmdType;

    @NonNull
    public final ImageView ivSelectAction;

    @NonNull
    public final ImageView ivSelectValue;

    @NonNull
    public final RadioButton rbActionType;

    @NonNull
    public final RadioButton rbPropertyType;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvOptTypeNameTip;

    @NonNull
    public final TextView tvOptTypeTip;

    @NonNull
    public final TextView tvOptTypeValueTip;

    @NonNull
    public final TextView tvSelectAction;

    @NonNull
    public final TextView tvSelectValue;

    /**
     * Private and reached only from bind, which passes the root plus eleven child views in the
     * same order as its lookups.
     */
    private ItemJobRunBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup gpCmdType,
            @NonNull ImageView ivSelectAction, @NonNull ImageView ivSelectValue,
            @NonNull RadioButton rbActionType, @NonNull RadioButton rbPropertyType,
            @NonNull TextView tvDelete, @NonNull TextView tvOptTypeNameTip,
            @NonNull TextView tvOptTypeTip, @NonNull TextView tvOptTypeValueTip,
            @NonNull TextView tvSelectAction, @NonNull TextView tvSelectValue) {
        this.rootView = rootView;
        this.gpCmdType = gpCmdType;
        this.ivSelectAction = ivSelectAction;
        this.ivSelectValue = ivSelectValue;
        this.rbActionType = rbActionType;
        this.rbPropertyType = rbPropertyType;
        this.tvDelete = tvDelete;
        this.tvOptTypeNameTip = tvOptTypeNameTip;
        this.tvOptTypeTip = tvOptTypeTip;
        this.tvOptTypeValueTip = tvOptTypeValueTip;
        this.tvSelectAction = tvSelectAction;
        this.tvSelectValue = tvSelectValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJobRunBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a null parent and no attachment; the caller still has to add the result to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJobRunBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate from returning the parent; addView below then attaches the
        // item root when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_job_run, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJobRunBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // Lookups follow declaration order, gpCmdType first and tvSelectValue last. With
            // rbActionType missing, the break leaves id at rbActionType's id, and the six TextView
            // lookups after it never run.
            id = R.id.gpCmdType;
            RadioGroup gpCmdType = ViewBindings.findChildViewById(rootView, id);
            if (gpCmdType == null) {
                break missingId;
            }

            id = R.id.ivSelectAction;
            ImageView ivSelectAction = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAction == null) {
                break missingId;
            }

            id = R.id.ivSelectValue;
            ImageView ivSelectValue = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectValue == null) {
                break missingId;
            }

            id = R.id.rbActionType;
            // findChildViewById is generic, so a view under this id that is not a RadioButton
            // throws ClassCastException on assignment instead of breaking out.
            RadioButton rbActionType = ViewBindings.findChildViewById(rootView, id);
            if (rbActionType == null) {
                break missingId;
            }

            id = R.id.rbPropertyType;
            RadioButton rbPropertyType = ViewBindings.findChildViewById(rootView, id);
            if (rbPropertyType == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvOptTypeNameTip;
            TextView tvOptTypeNameTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOptTypeNameTip == null) {
                break missingId;
            }

            id = R.id.tvOptTypeTip;
            TextView tvOptTypeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOptTypeTip == null) {
                break missingId;
            }

            id = R.id.tvOptTypeValueTip;
            TextView tvOptTypeValueTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOptTypeValueTip == null) {
                break missingId;
            }

            id = R.id.tvSelectAction;
            TextView tvSelectAction = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAction == null) {
                break missingId;
            }

            id = R.id.tvSelectValue;
            TextView tvSelectValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectValue == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; a root other than
            // ConstraintLayout throws ClassCastException at the cast.
            return new ItemJobRunBinding((ConstraintLayout) rootView, gpCmdType, ivSelectAction,
                    ivSelectValue, rbActionType, rbPropertyType, tvDelete, tvOptTypeNameTip,
                    tvOptTypeTip, tvOptTypeValueTip, tvSelectAction, tvSelectValue);
        }
        // The message names the missing view by its full resource name, so the failing id can be
        // matched to the layout without working from the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
