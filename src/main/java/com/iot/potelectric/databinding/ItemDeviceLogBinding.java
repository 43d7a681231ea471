/*
 * Binds the item_device_log layout: a root ConstraintLayout, the divider Views divider6 and
 * divider7, and eight TextViews, all exposed as public final fields. Each inflate path ends in
 * bind, which resolves the ten ids in a fixed order and throws at the first one absent. Otherwise
 * it builds the instance through the private constructor. The fields and lookup order are the same
 * as in ItemDeviceEventLogBinding; only the inflated layout differs.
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

public final class ItemDeviceLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeTip;

  @NonNull
  public final TextView tvDeviceNumUnit;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSetValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and without checks, because bind is its only caller and has already rejected missing
   * views.
   */
  private ItemDeviceLogBinding(@NonNull ConstraintLayout rootView, @NonNull View divider6,
      @NonNull View divider7, @NonNull TextView tvAccount, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeTip, @NonNull TextView tvDeviceNumUnit, @NonNull TextView tvIp,
      @NonNull TextView tvSet, @NonNull TextView tvSetValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.tvAccount = tvAccount;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeTip = tvCreateTimeTip;
    this.tvDeviceNumUnit = tvDeviceNumUnit;
    this.tvIp = tvIp;
    this.tvSet = tvSet;
    this.tvSetValue = tvSetValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached, and its layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because id is reassigned before each search, the block exits with id naming the lookup that
    // failed. The order below decides which view is reported when several are absent.
    missingId: {
      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeTip;
      TextView tvCreateTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeTip == null) {
        break missingId;
      }

      id = R.id.tvDeviceNumUnit;
      TextView tvDeviceNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNumUnit == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      // A view with this id that is not a TextView throws ClassCastException at the assignment
      // rather than reaching the null check.
      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvSetValue;
      TextView tvSetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSetValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemDeviceLogBinding((ConstraintLayout) rootView, divider6, divider7, tvAccount,
          tvCreateTime, tvCreateTimeTip, tvDeviceNumUnit, tvIp, tvSet, tvSetValue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
