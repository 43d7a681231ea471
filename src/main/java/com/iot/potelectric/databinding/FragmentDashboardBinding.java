/*
 * Turns the fragment_dashboard layout into one object with a typed, non-null reference to each
 * required view, so callers use fields instead of repeated id lookups. Control runs from either
 * inflate overload into bind, which searches the inflated tree for each id in a fixed order and
 * hands every view it finds to the private constructor. If any id is not found, bind stops at the
 * first one and throws instead of returning a partial object. The object stores only view
 * references fixed at construction, and getRoot gives back the top-level ConstraintLayout that the
 * host displays.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so every instance has all of its views already resolved.
 */
public final class FragmentDashboardBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it with its ConstraintLayout type.
     * It is the same object that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below holds the view found under the id of the same name in the layout,
     * resolved once in bind. Being final and non-null, it can be used without checks for as long
     * as the binding is held.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout clOther;

    @NonNull
    public final ConstraintLayout clSet;

    @NonNull
    public final ConstraintLayout clUserInfo;

    /**
     * The divider fields are declared as plain View, so any view class under those ids passes the
     * lookup without a cast failure.
     */
    @NonNull
    public final View divider101;

    @NonNull
    public final View divider102;

    @NonNull
    public final View divider103;

    @NonNull
    public final View divider104;

    @NonNull
    public final View divider105;

    @NonNull
    public final View divider201;

    @NonNull
    public final View divider202;

    @NonNull
    public final View divider301;

    @NonNull
    public final View divider302;

    @NonNull
    public final View divider303;

    @NonNull
    public final View divider304;

    @NonNull
    public final View divider305;

    @NonNull
    public final ImageView ivDeleteAccount;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivPrivate;

    @NonNull
    public final ImageView ivServiceProtocol;

    @NonNull
    public final ImageView ivTemperatureUnit;

    @NonNull
    public final ImageView ivUpdatePassword;

    @NonNull
    public final ImageView ivUserHeader;

    /**
     * Declared as ScrollView, so bind fails with a ClassCastException rather than a null check if
     * the view under this id is another class.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvChannel;

    @NonNull
    public final TextView tvDeleteAccount;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvIndustry;

    @NonNull
    public final TextView tvJpushClientId;

    @NonNull
    public final TextView tvLogOut;

    @NonNull
    public final TextView tvOtherTitle;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneValue;

    @NonNull
    public final TextView tvPrivate;

    @NonNull
    public final TextView tvPushSet;

    @NonNull
    public final TextView tvRole;

    @NonNull
    public final TextView tvServiceProtocol;

    @NonNull
    public final TextView tvSetTitle;

    @NonNull
    public final TextView tvTemperatureUnit;

    @NonNull
    public final TextView tvUpdatePassword;

    @NonNull
    public final TextView tvUserInfo;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvWxBingExt;

    /**
     * The lookup for this field is typed to the project's own ViewToolBar, so the layout must
     * place that class, or a subclass, under this id.
     */
    @NonNull
    public final ViewToolBar viewToolBar;

    /**
     * Only assigns fields and does no checking of its own. Each argument must already be non-null
     * and in the listed order, which bind guarantees before it calls here.
     */
    private FragmentDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull ConstraintLayout clOther, @NonNull ConstraintLayout clSet,
            @NonNull ConstraintLayout clUserInfo, @NonNull View divider101, @NonNull View divider102,
            @NonNull View divider103, @NonNull View divider104, @NonNull View divider105,
            @NonNull View divider201, @NonNull View divider202, @NonNull View divider301,
            @NonNull View divider302, @NonNull View divider303, @NonNull View divider304,
            @NonNull View divider305, @NonNull ImageView ivDeleteAccount,
            @NonNull ImageView ivDownload, @NonNull ImageView ivPrivate,
            @NonNull ImageView ivServiceProtocol, @NonNull ImageView ivTemperatureUnit,
            @NonNull ImageView ivUpdatePassword, @NonNull ImageView ivUserHeader,
            @NonNull ScrollView scrollView, @NonNull TextView tvChannel,
            @NonNull TextView tvDeleteAccount, @NonNull TextView tvDownload,
            @NonNull TextView tvHeader, @NonNull TextView tvIndustry,
            @NonNull TextView tvJpushClientId, @NonNull TextView tvLogOut,
            @NonNull TextView tvOtherTitle, @NonNull TextView tvPhone, @NonNull TextView tvPhoneValue,
            @NonNull TextView tvPrivate, @NonNull TextView tvPushSet, @NonNull TextView tvRole,
            @NonNull TextView tvServiceProtocol, @NonNull TextView tvSetTitle,
            @NonNull TextView tvTemperatureUnit, @NonNull TextView tvUpdatePassword,
            @NonNull TextView tvUserInfo, @NonNull TextView tvVersion,
            @NonNull TextView tvWxBingExt, @NonNull ViewToolBar viewToolBar) {
        this.rootView = rootView;
        this.button = button;
        this.clOther = clOther;
        this.clSet = clSet;
        this.clUserInfo = clUserInfo;
        this.divider101 = divider101;
        this.divider102 = divider102;
        this.divider103 = divider103;
        this.divider104 = divider104;
        this.divider105 = divider105;
        this.divider201 = divider201;
        this.divider202 = divider202;
        this.divider301 = divider301;
        this.divider302 = divider302;
        this.divider303 = divider303;
        this.divider304 = divider304;
        this.divider305 = divider305;
        this.ivDeleteAccount = ivDeleteAccount;
        this.ivDownload = ivDownload;
        this.ivPrivate = ivPrivate;
        this.ivServiceProtocol = ivServiceProtocol;
        this.ivTemperatureUnit = ivTemperatureUnit;
        this.ivUpdatePassword = ivUpdatePassword;
        this.ivUserHeader = ivUserHeader;
        this.scrollView = scrollView;
        this.tvChannel = tvChannel;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvDownload = tvDownload;
        this.tvHeader = tvHeader;
        this.tvIndustry = tvIndustry;
        this.tvJpushClientId = tvJpushClientId;
        this.tvLogOut = tvLogOut;
        this.tvOtherTitle = tvOtherTitle;
        this.tvPhone = tvPhone;
        this.tvPhoneValue = tvPhoneValue;
        this.tvPrivate = tvPrivate;
        this.tvPushSet = tvPushSet;
        this.tvRole = tvRole;
        this.tvServiceProtocol = tvServiceProtocol;
        this.tvSetTitle = tvSetTitle;
        this.tvTemperatureUnit = tvTemperatureUnit;
        this.tvUpdatePassword = tvUpdatePassword;
        this.tvUserInfo = tvUserInfo;
        this.tvVersion = tvVersion;
        this.tvWxBingExt = tvWxBingExt;
        this.viewToolBar = viewToolBar;
    }

    /**
     * Returns the ConstraintLayout given to bind rather than a plain View, so callers need no
     * cast. This is the view a host attaches to its window or container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument overload with no parent and no attaching. Without a parent,
     * any layout parameters that the root element declares can't be resolved against a container.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Delegates all view lookup to bind, so the rules and exceptions of bind apply here too. When
     * attachToParent is true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while giving false lets the inflater use the parent to build the root's
        // layout parameters without adding the root yet. Because it returns the inflated root and
        // not the parent, bind receives the layout's own top view.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        // Attaching happens here, after inflation and before binding. A parent that rejects the
        // child therefore throws before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose top is a ConstraintLayout containing all the required ids,
     * whether freshly inflated or already on screen. It throws a NullPointerException naming the
     * first missing id, or a ClassCastException if a found view or the root has an unexpected
     * class.
     */
    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        // The labeled block gives a single exit for every failed lookup. Normal completion can
        // only occur through the return at its end, so the code after the block runs only on
        // failure.
        missingId: {
            // id is updated before each lookup so that, after a break, it still holds the id that
            // failed. Setting it after the lookup would make the error report the wrong name.
            id = R.id.button;
            // findChildViewById searches the views beneath rootView, not rootView itself. Its
            // generic result is typed by the target variable, so a view of a different class under
            // this id fails at this assignment.
            Button button = ViewBindings.findChildViewById(rootView, id);
            // A null result ends the whole bind at once. Later ids are not looked up, so only the
            // first missing one in this order is ever reported.
            if (button == null) {
                break missingId;
            }

            // The three section containers are looked up before the views they may contain.
            // Lookups are by id across the whole tree, so nesting does not affect whether a view
            // is found.
            id = R.id.clOther;
            ConstraintLayout clOther = ViewBindings.findChildViewById(rootView, id);
            if (clOther == null) {
                break missingId;
            }

            id = R.id.clSet;
            ConstraintLayout clSet = ViewBindings.findChildViewById(rootView, id);
            if (clSet == null) {
                break missingId;
            }

            id = R.id.clUserInfo;
            ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (clUserInfo == null) {
                break missingId;
            }

            // Every divider must be present. Removing one from the layout without removing its
            // lookup and field makes every bind throw at that point.
            id = R.id.divider101;
            View divider101 = ViewBindings.findChildViewById(rootView, id);
            if (divider101 == null) {
                break missingId;
            }

            id = R.id.divider102;
            View divider102 = ViewBindings.findChildViewById(rootView, id);
            if (divider102 == null) {
                break missingId;
            }

            id = R.id.divider103;
            View divider103 = ViewBindings.findChildViewById(rootView, id);
            if (divider103 == null) {
                break missingId;
            }

            id = R.id.divider104;
            View divider104 = ViewBindings.findChildViewById(rootView, id);
            if (divider104 == null) {
                break missingId;
            }

            id = R.id.divider105;
            View divider105 = ViewBindings.findChildViewById(rootView, id);
            if (divider105 == null) {
                break missingId;
            }

            id = R.id.divider201;
            View divider201 = ViewBindings.findChildViewById(rootView, id);
            if (divider201 == null) {
                break missingId;
            }

            id = R.id.divider202;
            View divider202 = ViewBindings.findChildViewById(rootView, id);
            if (divider202 == null) {
                break missingId;
            }

            id = R.id.divider301;
            View divider301 = ViewBindings.findChildViewById(rootView, id);
            if (divider301 == null) {
                break missingId;
            }

            id = R.id.divider302;
            View divider302 = ViewBindings.findChildViewById(rootView, id);
            if (divider302 == null) {
                break missingId;
            }

            id = R.id.divider303;
            View divider303 = ViewBindings.findChildViewById(rootView, id);
            if (divider303 == null) {
                break missingId;
            }

            id = R.id.divider304;
            View divider304 = ViewBindings.findChildViewById(rootView, id);
            if (divider304 == null) {
                break missingId;
            }

            id = R.id.divider305;
            View divider305 = ViewBindings.findChildViewById(rootView, id);
            if (divider305 == null) {
                break missingId;
            }

            // The image and text lookups that follow work the same way. Each one adds a required
            // id, and the order of these blocks sets which name is reported when several ids are
            // missing.
            id = R.id.ivDeleteAccount;
            ImageView ivDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteAccount == null) {
                break missingId;
            }

            id = R.id.ivDownload;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.ivPrivate;
            ImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivate == null) {
                break missingId;
            }

            id = R.id.ivServiceProtocol;
            ImageView ivServiceProtocol = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceProtocol == null) {
                break missingId;
            }

            id = R.id.ivTemperatureUnit;
            ImageView ivTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
            if (ivTemperatureUnit == null) {
                break missingId;
            }

            id = R.id.ivUpdatePassword;
            ImageView ivUpdatePassword = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdatePassword == null) {
                break missingId;
            }

            id = R.id.ivUserHeader;
            ImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHeader == null) {
                break missingId;
            }

            // For example, if every view before this one is found but this id is absent, id keeps
            // R.id.scrollView, the break skips the return, and the exception message ends with the
            // resource name id/scrollView.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvChannel;
            TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvChannel == null) {
                break missingId;
            }

            id = R.id.tvDeleteAccount;
            TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccount == null) {
                break missingId;
            }

            id = R.id.tvDownload;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvIndustry;
            TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustry == null) {
                break missingId;
            }

            id = R.id.tvJpushClientId;
            TextView tvJpushClientId = ViewBindings.findChildViewById(rootView, id);
            if (tvJpushClientId == null) {
                break missingId;
            }

            id = R.id.tvLogOut;
            TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
            if (tvLogOut == null) {
                break missingId;
            }

            id = R.id.tvOtherTitle;
            TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherTitle == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvPhoneValue;
            TextView tvPhoneValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneValue == null) {
                break missingId;
            }

            id = R.id.tvPrivate;
            TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivate == null) {
                break missingId;
            }

            id = R.id.tvPushSet;
            TextView tvPushSet = ViewBindings.findChildViewById(rootView, id);
            if (tvPushSet == null) {
                break missingId;
            }

            id = R.id.tvRole;
            TextView tvRole = ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) {
                break missingId;
            }

            id = R.id.tvServiceProtocol;
            TextView tvServiceProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceProtocol == null) {
                break missingId;
            }

            id = R.id.tvSetTitle;
            TextView tvSetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSetTitle == null) {
                break missingId;
            }

            id = R.id.tvTemperatureUnit;
            TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureUnit == null) {
                break missingId;
            }

            id = R.id.tvUpdatePassword;
            TextView tvUpdatePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdatePassword == null) {
                break missingId;
            }

            id = R.id.tvUserInfo;
            TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfo == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tvWxBingExt;
            TextView tvWxBingExt = ViewBindings.findChildViewById(rootView, id);
            if (tvWxBingExt == null) {
                break missingId;
            }

            // Last in the order, so this id is reported only when every earlier lookup has
            // succeeded. Every check must pass before the constructor is reached.
            id = R.id.viewToolBar;
            ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolBar == null) {
                break missingId;
            }

            // The cast requires the top of the tree to be a ConstraintLayout. Any other root class
            // throws a ClassCastException here, after all child lookups have already succeeded.
            return new FragmentDashboardBinding((ConstraintLayout) rootView, button, clOther, clSet,
                    clUserInfo, divider101, divider102, divider103, divider104, divider105,
                    divider201, divider202, divider301, divider302, divider303, divider304,
                    divider305, ivDeleteAccount, ivDownload, ivPrivate, ivServiceProtocol,
                    ivTemperatureUnit, ivUpdatePassword, ivUserHeader, scrollView, tvChannel,
                    tvDeleteAccount, tvDownload, tvHeader, tvIndustry, tvJpushClientId, tvLogOut,
                    tvOtherTitle, tvPhone, tvPhoneValue, tvPrivate, tvPushSet, tvRole,
                    tvServiceProtocol, tvSetTitle, tvTemperatureUnit, tvUpdatePassword, tvUserInfo,
                    tvVersion, tvWxBingExt, viewToolBar);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable. An id unknown to these resources
        // makes this call throw a resource lookup exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with the resolved name appended.
        // Callers that catch it can tell which id the layout lacks from the message text alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
