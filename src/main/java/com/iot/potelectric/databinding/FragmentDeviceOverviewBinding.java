/*
 * Wraps the device overview fragment layout so callers get typed, non-null references to its
 * charts, lists, refresh layout, images and text views instead of looking each one up. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up every required
 * child in a fixed order and either builds the binding through the private constructor or throws,
 * naming the first view it could not find. Once built, the binding holds no other state: it only
 * exposes the views and the root.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ajguan.library.EasyRefreshLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.iot.potelectric.R;

/**
 * Implements ViewBinding by returning the stored root layout from getRoot; every public field is a
 * view found beneath that root.
 */
public final class FragmentDeviceOverviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it was given to ConstraintLayout and stores
   * that same object, so this is the view the caller inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once in the constructor from bind's lookups. None is null for
   * the binding's lifetime, because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clOverView;

  @NonNull
  public final ConstraintLayout clTable;

  @NonNull
  public final EasyRefreshLayout easyRefreshLayout;

  @NonNull
  public final ImageView ivCloseState;

  @NonNull
  public final ImageView ivDeviceStore;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivHuaShuang;

  @NonNull
  public final ImageView ivOpenState;

  @NonNull
  public final ImageView ivSigal;

  @NonNull
  public final ImageView ivZhilengState;

  @NonNull
  public final LineChart lineChartHistory;

  @NonNull
  public final RecyclerView rvRunTime;

  @NonNull
  public final RecyclerView rvWorkState;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so whatever widget carries the space id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tableTitle;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView tvBottomRightLable;

  @NonNull
  public final TextView tvBottomRightValue;

  @NonNull
  public final TextView tvCloseTemperature;

  @NonNull
  public final TextView tvCloseTemperatureValue;

  @NonNull
  public final TextView tvDianLiu;

  @NonNull
  public final TextView tvDianLiuValue;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvLastTimeTip;

  @NonNull
  public final TextView tvLastTimeValue;

  @NonNull
  public final TextView tvOpenState;

  @NonNull
  public final TextView tvOpenStateValue;

  @NonNull
  public final TextView tvOpenTemperature;

  @NonNull
  public final TextView tvOpenTemperatureValue;

  @NonNull
  public final TextView tvStoreRunStatus;

  @NonNull
  public final TextView tvTopLeftLable;

  @NonNull
  public final TextView tvTopLeftValue;

  @NonNull
  public final TextView tvTopRightLable;

  @NonNull
  public final TextView tvTopRightValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores references. The parameter order must match the call in
   * bind: most parameters share a type, so a swap would still compile but wire the wrong view to a
   * field.
   */
  private FragmentDeviceOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull ConstraintLayout clChart,
      @NonNull ConstraintLayout clOverView, @NonNull ConstraintLayout clTable,
      @NonNull EasyRefreshLayout easyRefreshLayout, @NonNull ImageView ivCloseState,
      @NonNull ImageView ivDeviceStore, @NonNull ImageView ivGroup, @NonNull ImageView ivHuaShuang,
      @NonNull ImageView ivOpenState, @NonNull ImageView ivSigal, @NonNull ImageView ivZhilengState,
      @NonNull LineChart lineChartHistory, @NonNull RecyclerView rvRunTime,
      @NonNull RecyclerView rvWorkState, @NonNull ScrollView scrollView, @NonNull View space,
      @NonNull TextView tableTitle, @NonNull TextView timeTitle,
      @NonNull TextView tvBottomRightLable, @NonNull TextView tvBottomRightValue,
      @NonNull TextView tvCloseTemperature, @NonNull TextView tvCloseTemperatureValue,
      @NonNull TextView tvDianLiu, @NonNull TextView tvDianLiuValue,
      @NonNull TextView tvGroupName, @NonNull TextView tvLastTimeTip,
      @NonNull TextView tvLastTimeValue, @NonNull TextView tvOpenState,
      @NonNull TextView tvOpenStateValue, @NonNull TextView tvOpenTemperature,
      @NonNull TextView tvOpenTemperatureValue, @NonNull TextView tvStoreRunStatus,
      @NonNull TextView tvTopLeftLable, @NonNull TextView tvTopLeftValue,
      @NonNull TextView tvTopRightLable, @NonNull TextView tvTopRightValue) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.clChart = clChart;
    this.clOverView = clOverView;
    this.clTable = clTable;
    this.easyRefreshLayout = easyRefreshLayout;
    this.ivCloseState = ivCloseState;
    this.ivDeviceStore = ivDeviceStore;
    this.ivGroup = ivGroup;
    this.ivHuaShuang = ivHuaShuang;
    this.ivOpenState = ivOpenState;
    this.ivSigal = ivSigal;
    this.ivZhilengState = ivZhilengState;
    this.lineChartHistory = lineChartHistory;
    this.rvRunTime = rvRunTime;
    this.rvWorkState = rvWorkState;
    this.scrollView = scrollView;
    this.space = space;
    this.tableTitle = tableTitle;
    this.timeTitle = timeTitle;
    this.tvBottomRightLable = tvBottomRightLable;
    this.tvBottomRightValue = tvBottomRightValue;
    this.tvCloseTemperature = tvCloseTemperature;
    this.tvCloseTemperatureValue = tvCloseTemperatureValue;
    this.tvDianLiu = tvDianLiu;
    this.tvDianLiuValue = tvDianLiuValue;
    this.tvGroupName = tvGroupName;
    this.tvLastTimeTip = tvLastTimeTip;
    this.tvLastTimeValue = tvLastTimeValue;
    this.tvOpenState = tvOpenState;
    this.tvOpenStateValue = tvOpenStateValue;
    this.tvOpenTemperature = tvOpenTemperature;
    this.tvOpenTemperatureValue = tvOpenTemperatureValue;
    this.tvStoreRunStatus = tvStoreRunStatus;
    this.tvTopLeftLable = tvTopLeftLable;
    this.tvTopLeftValue = tvTopLeftValue;
    this.tvTopRightLable = tvTopRightLable;
    this.tvTopRightValue = tvTopRightValue;
  }

  /**
   * Returns the same root on every call: either the view produced by inflate or the one given to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent is used only to build layout params
   * for the root, and addView attaches it afterwards when asked. attachToParent true therefore
   * needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Callers that inflated the view some other way use bind directly, so both paths run the same
    // checks.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Lookups search the root's descendants by
   * id, in the same order as the constructor parameters. The first null breaks out of the labeled
   * block and skips the rest, so only one missing view is ever reported.
   */
  @NonNull
  public static FragmentDeviceOverviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id naming the first missing view.
    int id;
    // Apart from the return at its end, a break is the only way out of this block, so reaching the
    // code after it means a lookup failed.
    missingId: {
      id = R.id.bar_chart;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but another class throws ClassCastException here, not the missing-view error.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // Example: if bar_chart is found but clChart is absent, id holds R.id.clChart at the break
      // and the remaining lookups are skipped. The exception then names clChart even if later
      // views are also missing.
      id = R.id.clChart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.clOverView;
      ConstraintLayout clOverView = ViewBindings.findChildViewById(rootView, id);
      if (clOverView == null) {
        break missingId;
      }

      id = R.id.clTable;
      ConstraintLayout clTable = ViewBindings.findChildViewById(rootView, id);
      if (clTable == null) {
        break missingId;
      }

      id = R.id.easyRefreshLayout;
      EasyRefreshLayout easyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (easyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ivCloseState;
      ImageView ivCloseState = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseState == null) {
        break missingId;
      }

      id = R.id.ivDeviceStore;
      ImageView ivDeviceStore = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStore == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.ivHuaShuang;
      ImageView ivHuaShuang = ViewBindings.findChildViewById(rootView, id);
      if (ivHuaShuang == null) {
        break missingId;
      }

      id = R.id.ivOpenState;
      ImageView ivOpenState = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenState == null) {
        break missingId;
      }

      id = R.id.ivSigal;
      ImageView ivSigal = ViewBindings.findChildViewById(rootView, id);
      if (ivSigal == null) {
        break missingId;
      }

      id = R.id.ivZhilengState;
      ImageView ivZhilengState = ViewBindings.findChildViewById(rootView, id);
      if (ivZhilengState == null) {
        break missingId;
      }

      id = R.id.lineChartHistory;
      LineChart lineChartHistory = ViewBindings.findChildViewById(rootView, id);
      if (lineChartHistory == null) {
        break missingId;
      }

      id = R.id.rvRunTime;
      RecyclerView rvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (rvRunTime == null) {
        break missingId;
      }

      id = R.id.rvWorkState;
      RecyclerView rvWorkState = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkState == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tableTitle;
      TextView tableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.tvBottomRightLable;
      TextView tvBottomRightLable = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRightLable == null) {
        break missingId;
      }

      id = R.id.tvBottomRightValue;
      TextView tvBottomRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRightValue == null) {
        break missingId;
      }

      id = R.id.tvCloseTemperature;
      TextView tvCloseTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTemperature == null) {
        break missingId;
      }

      id = R.id.tvCloseTemperatureValue;
      TextView tvCloseTemperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTemperatureValue == null) {
        break missingId;
      }

      id = R.id.tvDianLiu;
      TextView tvDianLiu = ViewBindings.findChildViewById(rootView, id);
      if (tvDianLiu == null) {
        break missingId;
      }

      id = R.id.tvDianLiuValue;
      TextView tvDianLiuValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDianLiuValue == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvLastTimeTip;
      TextView tvLastTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeTip == null) {
        break missingId;
      }

      id = R.id.tvLastTimeValue;
      TextView tvLastTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeValue == null) {
        break missingId;
      }

      id = R.id.tvOpenState;
      TextView tvOpenState = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenState == null) {
        break missingId;
      }

      id = R.id.tvOpenStateValue;
      TextView tvOpenStateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenStateValue == null) {
        break missingId;
      }

      id = R.id.tvOpenTemperature;
      TextView tvOpenTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTemperature == null) {
        break missingId;
      }

      id = R.id.tvOpenTemperatureValue;
      TextView tvOpenTemperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTemperatureValue == null) {
        break missingId;
      }

      id = R.id.tvStoreRunStatus;
      TextView tvStoreRunStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreRunStatus == null) {
        break missingId;
      }

      id = R.id.tvTopLeftLable;
      TextView tvTopLeftLable = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeftLable == null) {
        break missingId;
      }

      id = R.id.tvTopLeftValue;
      TextView tvTopLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeftValue == null) {
        break missingId;
      }

      id = R.id.tvTopRightLable;
      TextView tvTopRightLable = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightLable == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required view exists, so the constructor
      // receives no nulls.
      id = R.id.tvTopRightValue;
      TextView tvTopRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightValue == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException, and only after all the child lookups have succeeded.
      return new FragmentDeviceOverviewBinding((ConstraintLayout) rootView, barChart, clChart,
          clOverView, clTable, easyRefreshLayout, ivCloseState, ivDeviceStore, ivGroup,
          ivHuaShuang, ivOpenState, ivSigal, ivZhilengState, lineChartHistory, rvRunTime,
          rvWorkState, scrollView, space, tableTitle, timeTitle, tvBottomRightLable,
          tvBottomRightValue, tvCloseTemperature, tvCloseTemperatureValue, tvDianLiu,
          tvDianLiuValue, tvGroupName, tvLastTimeTip, tvLastTimeValue, tvOpenState,
          tvOpenStateValue, tvOpenTemperature, tvOpenTemperatureValue, tvStoreRunStatus,
          tvTopLeftLable, tvTopLeftValue, tvTopRightLable, tvTopRightValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so a caller gets either a complete binding or this
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
