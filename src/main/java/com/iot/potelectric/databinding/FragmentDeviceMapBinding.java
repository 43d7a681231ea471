/*
 * Binds the fragment_device_map layout, which holds a MapView, two plain divider views and three
 * image views, in the same way: inflate builds the tree and delegates to bind, which resolves the
 * six children by id and constructs the binding only when all are present. Otherwise bind throws,
 * naming the first missing id.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.iot.potelectric.R;

public final class FragmentDeviceMapBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this reference; creating the map view is left to inflation.
   */
  public final MapView bmapView;

  public final View divider8;

  public final View divider9;

  public final ImageView ivDa;

  public final ImageView ivHome;

  public final ImageView ivXiao;

  /**
   * Reachable only from bind, after every lookup succeeded.
   */
  private FragmentDeviceMapBinding(@NonNull ConstraintLayout rootView, @NonNull MapView bmapView,
      @NonNull View divider8, @NonNull View divider9, @NonNull ImageView ivDa,
      @NonNull ImageView ivHome, @NonNull ImageView ivXiao) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.ivDa = ivDa;
    this.ivHome = ivHome;
    this.ivXiao = ivXiao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // For example, if bmapView and divider8 are found but divider9 is not, id stays R.id.divider9
    // at the break and the three image views are never looked up.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.ivDa;
      ImageView ivDa = ViewBindings.findChildViewById(rootView, id);
      if (ivDa == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivXiao;
      ImageView ivXiao = ViewBindings.findChildViewById(rootView, id);
      if (ivXiao == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentDeviceMapBinding((ConstraintLayout) rootView, bmapView, divider8, divider9,
          ivDa, ivHome, ivXiao);
    }
    // Produces a package:type/entry name for the id left by the break, used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
