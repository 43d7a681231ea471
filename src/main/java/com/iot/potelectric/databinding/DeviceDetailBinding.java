/*
 * Gives the device detail screen typed access to its content frame, horizontally scrolling tab
 * wrapper, menu icon, tab layout and toolbar. inflate loads device_detail without attaching, then
 * bind resolves the five children in order; the first null lookup jumps past construction to an
 * exception carrying that view's resource name, so a returned holder has every field set.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;

public final class DeviceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Frame looked up by detail_fragment_main; the holder only exposes it, and what is placed inside
   * is left to callers.
   */
  @NonNull
  public final FrameLayout detailFragmentMain;

  /**
   * The scroll wrapper hsvTal and the tab layout tlDeviceFunc are separate lookups, so both IDs
   * must exist in the layout.
   */
  @NonNull
  public final HorizontalScrollView hsvTal;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TabLayout tlDeviceFunc;

  @NonNull
  public final ViewToolBar viewToolBar;

  /**
   * Argument order matches field order and the lookup order in bind.
   */
  private DeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout detailFragmentMain, @NonNull HorizontalScrollView hsvTal,
      @NonNull ImageView ivMenu, @NonNull TabLayout tlDeviceFunc,
      @NonNull ViewToolBar viewToolBar) {
    this.rootView = rootView;
    this.detailFragmentMain = detailFragmentMain;
    this.hsvTal = hsvTal;
    this.ivMenu = ivMenu;
    this.tlDeviceFunc = tlDeviceFunc;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the parent's type,
    // while false keeps the root unattached.
    View root = inflater.inflate(R.layout.device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If detail_fragment_main is absent no later lookup runs, so only that one ID is reported
      // even when others are also absent.
      id = R.id.detail_fragment_main;
      FrameLayout detailFragmentMain = ViewBindings.findChildViewById(rootView, R.id.detail_fragment_main);
      if (detailFragmentMain == null) {
        break missingId;
      }

      id = R.id.hsvTal;
      HorizontalScrollView hsvTal = ViewBindings.findChildViewById(rootView, R.id.hsvTal);
      if (hsvTal == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, R.id.ivMenu);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tlDeviceFunc;
      TabLayout tlDeviceFunc = ViewBindings.findChildViewById(rootView, R.id.tlDeviceFunc);
      if (tlDeviceFunc == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, R.id.viewToolBar);
      if (viewToolBar == null) {
        break missingId;
      }

      return new DeviceDetailBinding((ConstraintLayout) rootView, detailFragmentMain, hsvTal,
          ivMenu, tlDeviceFunc, viewToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
