/*
 * Binds the device_list_item layout, which holds a divider, a RecyclerView and two TextViews under
 * a ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by ID and
 * throws a NullPointerException naming the first one it cannot find. The root is stored twice,
 * once privately for getRoot and once in the public rootView field, and both fields hold the same
 * object.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

public final class DeviceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View divider5;

  @NonNull
  public final RecyclerView recyclerViewDeviceValue;

  /**
   * Same object that getRoot returns: bind passes the cast root as both the first and the fourth
   * constructor argument.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private DeviceListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider5,
      @NonNull RecyclerView recyclerViewDeviceValue, @NonNull ConstraintLayout rootView2,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootLayout = rootView;
    this.divider5 = divider5;
    this.recyclerViewDeviceValue = recyclerViewDeviceValue;
    this.rootView = rootView2;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; attaching happens on the next line and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.recyclerViewDeviceValue;
      RecyclerView recyclerViewDeviceValue = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDeviceValue == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast here, so a root that is not a ConstraintLayout
      // throws ClassCastException before textView and textView2 are searched.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DeviceListItemBinding((ConstraintLayout) rootView, divider5,
          recyclerViewDeviceValue, rootView2, textView, textView2);
    }
    // id holds the ID of the lookup that failed, which can only be divider5,
    // recyclerViewDeviceValue, textView or textView2, since the root cast never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
