/*
 * Binds the item_device_home_state layout: a root ConstraintLayout holding the ImageView
 * ivWorkState and the TextViews tvWorkStateName and tvWorkStateValue. Both inflate overloads hand
 * the new root to bind, which finds the three views in that order and creates the instance only if
 * all exist. A missing view ends in a NullPointerException naming its id.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

public final class ItemDeviceHomeStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWorkState;

  @NonNull
  public final TextView tvWorkStateName;

  @NonNull
  public final TextView tvWorkStateValue;

  private ItemDeviceHomeStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWorkState, @NonNull TextView tvWorkStateName,
      @NonNull TextView tvWorkStateValue) {
    this.rootView = rootView;
    this.ivWorkState = ivWorkState;
    this.tvWorkStateName = tvWorkStateName;
    this.tvWorkStateValue = tvWorkStateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceHomeStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, which the caller adds to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceHomeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the inflater itself never
    // attaches the root.
    View root = inflater.inflate(R.layout.item_device_home_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceHomeStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivWorkState;
      // The generic result is cast to ImageView on assignment, so a non-ImageView with this id
      // throws ClassCastException instead of taking the break.
      ImageView ivWorkState = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkState == null) {
        break missingId;
      }

      id = R.id.tvWorkStateName;
      TextView tvWorkStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStateName == null) {
        break missingId;
      }

      id = R.id.tvWorkStateValue;
      TextView tvWorkStateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStateValue == null) {
        break missingId;
      }

      return new ItemDeviceHomeStateBinding((ConstraintLayout) rootView, ivWorkState,
          tvWorkStateName, tvWorkStateValue);
    }
    // If only tvWorkStateName is missing, the break happens before the third lookup, so id names
    // tvWorkStateName, not tvWorkStateValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
