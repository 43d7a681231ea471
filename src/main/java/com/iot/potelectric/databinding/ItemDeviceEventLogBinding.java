/*
 * Binds the item_device_event_log layout: a root ConstraintLayout, two divider Views and eight
 * TextViews, all exposed as public final fields. Inflation goes through bind, which looks up the
 * ten ids in order and builds the instance only when all are present. The field set and lookup
 * order match ItemDeviceLogBinding, but this class inflates its own layout resource.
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

public final class ItemDeviceEventLogBinding implements ViewBinding {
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
   * Stores the views as given, with no checks, because bind has already confirmed that none is
   * null.
   */
  private ItemDeviceEventLogBinding(@NonNull ConstraintLayout rootView, @NonNull View divider6,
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
  public static ItemDeviceEventLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached, and without a parent
    // its layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceEventLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true. addView then attaches
    // it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_device_event_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceEventLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run divider6 first and tvTitle last. If both tvIp and tvSet are absent, the break
    // happens at tvIp and only that name appears in the message.
    missingId: {
      id = R.id.divider6;
      // findChildViewById looks below the root, so the root's own id cannot satisfy any of these
      // lookups.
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

      // Reached only when all ten lookups returned views. The cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ItemDeviceEventLogBinding((ConstraintLayout) rootView, divider6, divider7,
          tvAccount, tvCreateTime, tvCreateTimeTip, tvDeviceNumUnit, tvIp, tvSet, tvSetValue,
          tvTitle);
    }
    // The id at this point is the one from the failed lookup; for a missing tvAccount the message
    // ends in the form package:id/tvAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
