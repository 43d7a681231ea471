/*
 * Binds the views of the fragment_devcie_chat layout to typed fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate methods
 * or hands an existing root to bind. Both paths end in bind, which looks up all eighteen child
 * views and passes them, with the root, to the private constructor. The resulting object holds
 * only final references, so it reflects the view tree captured at bind time and is not refreshed
 * if views are later replaced.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ajguan.library.EasyRefreshLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.R;
import com.ruffian.library.RTextView;

public final class FragmentDevcieChatBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed only through getRoot, which
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned exactly once by the constructor. Because bind refuses to
   * build an instance when any lookup returns null, none of them is null on a constructed binding.
   */
  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EasyRefreshLayout easyRefreshLayout;

  @NonNull
  public final HorizontalScrollView hsvTal;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final LineChart lineChartHistory;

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
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TabLayout tlDeviceFunc;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentDevcieChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clSearch,
      @NonNull EasyRefreshLayout easyRefreshLayout, @NonNull HorizontalScrollView hsvTal,
      @NonNull ImageView ivGroup, @NonNull LineChart lineChartHistory, @NonNull RTextView rtSearch,
      @NonNull RTextView rtTableMenu, @NonNull RTextView rtvEndDate, @NonNull TextView rtvLeft,
      @NonNull TextView rtvMid, @NonNull TextView rtvRight, @NonNull RTextView rtvStartDate,
      @NonNull RTextView rtvTo, @NonNull RecyclerView rvHistory, @NonNull TextView timeTitle,
      @NonNull TabLayout tlDeviceFunc, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.clSearch = clSearch;
    this.easyRefreshLayout = easyRefreshLayout;
    this.hsvTal = hsvTal;
    this.ivGroup = ivGroup;
    this.lineChartHistory = lineChartHistory;
    this.rtSearch = rtSearch;
    this.rtTableMenu = rtTableMenu;
    this.rtvEndDate = rtvEndDate;
    this.rtvLeft = rtvLeft;
    this.rtvMid = rtvMid;
    this.rtvRight = rtvRight;
    this.rtvStartDate = rtvStartDate;
    this.rtvTo = rtvTo;
    this.rvHistory = rvHistory;
    this.timeTitle = timeTitle;
    this.tlDeviceFunc = tlDeviceFunc;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevcieChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevcieChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent is used only to supply layout parameters.
    // Attaching is done by hand below, so the layout's own root is the object returned and then
    // bound.
    View root = inflater.inflate(R.layout.fragment_devcie_chat, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevcieChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // and its resource name is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Falling off
    // the end of the block cannot happen because its last statement returns.
    missingId: {
      id = R.id.clChart;
      // findChildViewById searches the views beneath rootView. The id variable is updated before
      // each lookup, so it always names the view currently being checked.
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.easyRefreshLayout;
      EasyRefreshLayout easyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (easyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.hsvTal;
      HorizontalScrollView hsvTal = ViewBindings.findChildViewById(rootView, id);
      if (hsvTal == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.lineChartHistory;
      LineChart lineChartHistory = ViewBindings.findChildViewById(rootView, id);
      if (lineChartHistory == null) {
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

      id = R.id.rvHistory;
      // Example: if the layout lacks rvHistory, the fourteen lookups before it succeed and id is
      // left at R.id.rvHistory. The break then skips the remaining three lookups, and the
      // exception message ends with that entry's resource name.
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.tlDeviceFunc;
      TabLayout tlDeviceFunc = ViewBindings.findChildViewById(rootView, id);
      if (tlDeviceFunc == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after every child lookup has already succeeded.
      return new FragmentDevcieChatBinding((ConstraintLayout) rootView, clChart, clSearch,
          easyRefreshLayout, hsvTal, ivGroup, lineChartHistory, rtSearch, rtTableMenu, rtvEndDate,
          rtvLeft, rtvMid, rtvRight, rtvStartDate, rtvTo, rvHistory, timeTitle, tlDeviceFunc,
          tvGroupName);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // form, so the message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a layout that lacks
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
