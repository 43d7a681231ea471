/*
 * Connects the dialog_device_warn_type layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up two plain Views, a RecyclerView and three TextViews by ID
 * and stores them in a holder whose fields never change. Callers reach the views through the
 * public fields and use getRoot as the dialog content. If any ID is absent, bind throws a
 * NullPointerException naming it, so the layout file and this class must keep the same IDs.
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

public final class DialogDeviceWarnTypeBinding implements ViewBinding {
  /**
   * Holds the layout root as passed to bind. The cast to ConstraintLayout happens only after all
   * lookups succeed, so a layout whose root is another class fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final RecyclerView rvAlarmType;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConForm;

  @NonNull
  public final TextView tvTitle;

  private DialogDeviceWarnTypeBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogDeviceWarnTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceWarnTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Passing parent only lets it build layout
    // parameters suited to that container, and attaching is done separately just below. A true
    // flag with a null parent makes the addView call fail.
    View root = inflater.inflate(R.layout.dialog_device_warn_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceWarnTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching. When a break leaves this block, id still
    // holds the ID that was not found. Lookups run in field order, so if both tvCancel and tvTitle
    // are absent, only tvCancel is reported.
    missingId: {
      id = R.id.divider1;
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

      return new DialogDeviceWarnTypeBinding((ConstraintLayout) rootView, divider1, rvAlarmType,
          space, tvCancel, tvConForm, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
