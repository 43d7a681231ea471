/*
 * Wraps the dialog_device_linechat_type layout, giving typed access to the list rvAlarmType, a
 * divider, a spacer view and three text views. Inflation goes through bind, which looks up each of
 * the six children in a fixed order and throws with the resource name of the first absent one, so
 * a built binding has no null field. This class sets no adapter or layout manager on the
 * RecyclerView; callers have to attach those before it shows anything.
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

public final class DialogDeviceLinechatTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final RecyclerView rvAlarmType;

  /**
   * Typed only as View, so any view class under this id passes bind.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConForm;

  @NonNull
  public final TextView tvTitle;

  private DialogDeviceLinechatTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull RecyclerView rvAlarmType, @NonNull View space,
      @NonNull TextView tvCancel, @NonNull TextView tvConForm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.rvAlarmType = rvAlarmType;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvConForm = tvConForm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceLinechatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceLinechatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for correct LayoutParams but not attached; the add, if requested, is
    // done by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_device_linechat_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceLinechatTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider1;
      // Lookups run from divider1 to tvTitle; id keeps the current one so an early break reports
      // exactly that view.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.rvAlarmType;
      RecyclerView rvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmType == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConForm;
      TextView tvConForm = ViewBindings.findChildViewById(rootView, id);
      if (tvConForm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is checked only at this point, after all six children were found.
      return new DialogDeviceLinechatTypeBinding((ConstraintLayout) rootView, divider1, rvAlarmType,
          space, tvCancel, tvConForm, tvTitle);
    }
    // The message carries the resource name of the first missing view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
