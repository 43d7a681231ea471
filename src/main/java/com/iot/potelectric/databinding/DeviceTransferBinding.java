/*
 * Wraps the device_transfer layout so callers reach its seventeen child views through typed final
 * fields instead of repeated id lookups. Each inflate overload builds the view tree from that
 * layout and passes its root to bind. bind finds every required child below the root, stops at the
 * first one that is absent and throws with that view's resource name. Only when all are present
 * does it call the private constructor, so a returned binding never holds a null field. bind can
 * also be called on a tree the caller inflated itself, as long as its root is a ConstraintLayout.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;

public final class DeviceTransferBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and handed out only through getRoot; bind casts whatever
   * root it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCon;

  @NonNull
  public final ConstraintLayout clCon1;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clTransferSet;

  @NonNull
  public final View divider18;

  @NonNull
  public final View divider19;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvShareTile;

  @NonNull
  public final TextView tvShareTile1;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTipPassword;

  /**
   * Typed as the project's ViewToolBar. The lookup in bind is an unchecked generic call, so a view
   * of another class under this id fails with ClassCastException at the assignment rather than
   * returning null.
   */
  @NonNull
  public final ViewToolBar viewToolBar;

  private DeviceTransferBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCon,
      @NonNull ConstraintLayout clCon1, @NonNull ConstraintLayout clPassword,
      @NonNull ConstraintLayout clTransferSet, @NonNull View divider18, @NonNull View divider19,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull Guideline guideline2,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvShareTile,
      @NonNull TextView tvShareTile1, @NonNull TextView tvTip, @NonNull TextView tvTip1,
      @NonNull TextView tvTipPassword, @NonNull ViewToolBar viewToolBar) {
    this.rootView = rootView;
    this.clCon = clCon;
    this.clCon1 = clCon1;
    this.clPassword = clPassword;
    this.clTransferSet = clTransferSet;
    this.divider18 = divider18;
    this.divider19 = divider19;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.guideline2 = guideline2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvShareTile = tvShareTile;
    this.tvShareTile1 = tvShareTile1;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTipPassword = tvTipPassword;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout rather than the plain View
    // the interface asks for.
    return rootView;
  }

  @NonNull
  public static DeviceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false gives the root LayoutParams that match
    // parent's type while leaving the actual add to the step below.
    View root = inflater.inflate(R.layout.device_transfer, parent, false);
    // attachToParent true needs a non-null parent despite the @Nullable mark; with null, addView
    // here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, when the block is left early, it still holds the id
      // of the lookup that failed. Lookups run in field order, so if both etPassword and tvTip are
      // absent the error names etPassword.
      id = R.id.clCon;
      ConstraintLayout clCon = ViewBindings.findChildViewById(rootView, id);
      if (clCon == null) {
        break missingId;
      }

      id = R.id.clCon1;
      ConstraintLayout clCon1 = ViewBindings.findChildViewById(rootView, id);
      if (clCon1 == null) {
        break missingId;
      }

      id = R.id.clPassword;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.clTransferSet;
      ConstraintLayout clTransferSet = ViewBindings.findChildViewById(rootView, id);
      if (clTransferSet == null) {
        break missingId;
      }

      id = R.id.divider18;
      View divider18 = ViewBindings.findChildViewById(rootView, id);
      if (divider18 == null) {
        break missingId;
      }

      id = R.id.divider19;
      View divider19 = ViewBindings.findChildViewById(rootView, id);
      if (divider19 == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvShareTile;
      TextView tvShareTile = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTile == null) {
        break missingId;
      }

      id = R.id.tvShareTile1;
      TextView tvShareTile1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTile1 == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTipPassword;
      TextView tvTipPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPassword == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast comes last, so a root that
      // is not a ConstraintLayout fails with ClassCastException even when every child was found.
      return new DeviceTransferBinding((ConstraintLayout) rootView, clCon, clCon1, clPassword,
          clTransferSet, divider18, divider19, etPassword, etPhone, guideline2, tvCancel, tvConfirm,
          tvShareTile, tvShareTile1, tvTip, tvTip1, tvTipPassword, viewToolBar);
    }
    // getResourceName turns the int id into its package:type/entry form, which makes the message
    // name the view readably instead of as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view break at bind time, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
