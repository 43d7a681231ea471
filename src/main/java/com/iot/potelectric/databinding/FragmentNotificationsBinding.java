/*
 * Gives typed access to the fifteen child views of the fragment_notifications layout and to its
 * ConstraintLayout root, so callers look each view up once. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind is the only caller of the private constructor. bind
 * looks the views up in declaration order. At the first one not found, it throws a
 * NullPointerException that names its resource id; otherwise every view goes to the constructor.
 * All fields are final, so they are set once and never reassigned.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ajguan.library.EasyRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.ruffian.library.RTextView;

/**
 * A view binding object that references a layout file.
 *
 * <p>To get an instance of this class, call {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)}, or {@link #bind(View)}.</p>
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view that was handed to bind, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public view fields are non-null by construction, since bind throws before constructing if
     * any lookup fails; callers need no null checks.
     */
    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final EasyRefreshLayout easyRefreshLayout;

    @NonNull
    public final EditText etKeyword;

    @NonNull
    public final RecyclerView recyclerViewMsg;

    @NonNull
    public final RTextView rtSearch;

    @NonNull
    public final RTextView rtTableMenu;

    @NonNull
    public final RTextView rtvEndDate;

    @NonNull
    public final TextView rtvLeft;

    @NonNull
    public final TextView rtvMid;

    @NonNull
    public final TextView rtvRight;

    @NonNull
    public final RTextView rtvStartDate;

    @NonNull
    public final RTextView rtvTo;

    @NonNull
    public final TabLayout tlMsg;

    @NonNull
    public final TextView tvKeyWordSearch;

    @NonNull
    public final ViewToolBar viewToolBar;

    /**
     * Argument order has to match the call in bind: five parameters are RTextView and four are
     * TextView, so swapping two of the same type would compile yet wire the wrong view to a field.
     */
    private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout clSearch,
                                         @NonNull EasyRefreshLayout easyRefreshLayout,
                                         @NonNull EditText etKeyword, @NonNull RecyclerView recyclerViewMsg,
                                         @NonNull RTextView rtSearch, @NonNull RTextView rtTableMenu,
                                         @NonNull RTextView rtvEndDate, @NonNull TextView rtvLeft,
                                         @NonNull TextView rtvMid, @NonNull TextView rtvRight,
                                         @NonNull RTextView rtvStartDate, @NonNull RTextView rtvTo,
                                         @NonNull TabLayout tlMsg, @NonNull TextView tvKeyWordSearch,
                                         @NonNull ViewToolBar viewToolBar) {
        this.rootView = rootView;
        this.clSearch = clSearch;
        this.easyRefreshLayout = easyRefreshLayout;
        this.etKeyword = etKeyword;
        this.recyclerViewMsg = recyclerViewMsg;
        this.rtSearch = rtSearch;
        this.rtTableMenu = rtTableMenu;
        this.rtvEndDate = rtvEndDate;
        this.rtvLeft = rtvLeft;
        this.rtvMid = rtvMid;
        this.rtvRight = rtvRight;
        this.rtvStartDate = rtvStartDate;
        this.rtvTo = rtvTo;
        this.tlMsg = tlMsg;
        this.tvKeyWordSearch = tvKeyWordSearch;
        this.viewToolBar = viewToolBar;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get layout
     * methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflater has no container from which to derive layout params for
     * the root.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is then called
     * directly and would throw NullPointerException.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching. The inflater still builds layout params
        // from parent, and it returns the layout's own root instead of parent, which is the view
        // bind must receive.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A break from this labeled block skips the return and falls to the error path, with id
        // still holding the id that was not found.
        missingId:
        {
            id = R.id.clSearch;
            // The lookup result is cast to the declared type on assignment, so a view of another
            // class under this id throws ClassCastException instead of reaching the null check.
            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.easyRefreshLayout;
            EasyRefreshLayout easyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (easyRefreshLayout == null) {
                break missingId;
            }

            // Example: if clSearch and easyRefreshLayout are found but etKeyword is not, the break
            // leaves id equal to R.id.etKeyword, and the message names etKeyword.
            id = R.id.etKeyword;
            EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
            if (etKeyword == null) {
                break missingId;
            }

            id = R.id.recyclerViewMsg;
            RecyclerView recyclerViewMsg = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMsg == null) {
                break missingId;
            }

            id = R.id.rtSearch;
            RTextView rtSearch = ViewBindings.findChildViewById(rootView, id);
            if (rtSearch == null) {
                break missingId;
            }

            id = R.id.rtTableMenu;
            RTextView rtTableMenu = ViewBindings.findChildViewById(rootView, id);
            if (rtTableMenu == null) {
                break missingId;
            }

            id = R.id.rtvEndDate;
            RTextView rtvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (rtvEndDate == null) {
                break missingId;
            }

            id = R.id.rtvLeft;
            TextView rtvLeft = ViewBindings.findChildViewById(rootView, id);
            if (rtvLeft == null) {
                break missingId;
            }

            id = R.id.rtvMid;
            TextView rtvMid = ViewBindings.findChildViewById(rootView, id);
            if (rtvMid == null) {
                break missingId;
            }

            id = R.id.rtvRight;
            TextView rtvRight = ViewBindings.findChildViewById(rootView, id);
            if (rtvRight == null) {
                break missingId;
            }

            id = R.id.rtvStartDate;
            RTextView rtvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (rtvStartDate == null) {
                break missingId;
            }

            id = R.id.rtvTo;
            RTextView rtvTo = ViewBindings.findChildViewById(rootView, id);
            if (rtvTo == null) {
                break missingId;
            }

            id = R.id.tlMsg;
            TabLayout tlMsg = ViewBindings.findChildViewById(rootView, id);
            if (tlMsg == null) {
                break missingId;
            }

            id = R.id.tvKeyWordSearch;
            TextView tvKeyWordSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyWordSearch == null) {
                break missingId;
            }

            id = R.id.viewToolBar;
            ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolBar == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the cast requires the root given to
            // bind to be a ConstraintLayout, else ClassCastException is thrown here.
            return new FragmentNotificationsBinding((ConstraintLayout) rootView, clSearch, easyRefreshLayout,
                    etKeyword, recyclerViewMsg, rtSearch, rtTableMenu, rtvEndDate, rtvLeft, rtvMid, rtvRight,
                    rtvStartDate, rtvTo, tlMsg, tvKeyWordSearch, viewToolBar);
        }
        // Turns the numeric id into its resource name, of the form package:id/entry, so the
        // message ends in, for example, id/etKeyword rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
