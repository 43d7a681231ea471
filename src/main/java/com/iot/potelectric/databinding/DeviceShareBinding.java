/*
 * Gives typed, non-null handles to the seventeen child views of the device_share layout and to its
 * ConstraintLayout root. The two inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and pass it to bind. bind looks up every child by resource ID in
 * a fixed order and stops at the first one that is missing, throwing a NullPointerException that
 * names it. Only when all lookups succeed does the private constructor run, storing each view in a
 * public final field.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;

public final class DeviceShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three ConstraintLayout fields are nested containers found inside the root; they are
   * distinct from the root, which is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clCon;

  @NonNull
  public final ConstraintLayout clShareList;

  @NonNull
  public final ConstraintLayout clTransferSet;

  @NonNull
  public final View divider18;

  @NonNull
  public final EditText etPhone;

  /**
   * A Guideline is bound like any visible view, so removing it from the layout makes bind throw
   * even though it only serves as a constraint anchor.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivDown;

  /**
   * This class sets neither an adapter nor a layout manager on the list; the caller must configure
   * both.
   */
  @NonNull
  public final RecyclerView rvShareList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvQuanXianMingCheng;

  @NonNull
  public final TextView tvShareHistoryTitle;

  @NonNull
  public final TextView tvShareTile;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip01;

  /**
   * If the view under this ID is not a ViewToolBar, the assignment in bind throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ViewToolBar viewToolBar;

  /**
   * Private so that instances come only from bind, after all seventeen children have been found.
   */
  private DeviceShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCon,
      @NonNull ConstraintLayout clShareList, @NonNull ConstraintLayout clTransferSet,
      @NonNull View divider18, @NonNull EditText etPhone, @NonNull Guideline guideline2,
      @NonNull ImageView ivDown, @NonNull RecyclerView rvShareList, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull TextView tvQuanXianMingCheng,
      @NonNull TextView tvShareHistoryTitle, @NonNull TextView tvShareTile, @NonNull TextView tvTip,
      @NonNull TextView tvTip01, @NonNull ViewToolBar viewToolBar) {
    this.rootView = rootView;
    this.clCon = clCon;
    this.clShareList = clShareList;
    this.clTransferSet = clTransferSet;
    this.divider18 = divider18;
    this.etPhone = etPhone;
    this.guideline2 = guideline2;
    this.ivDown = ivDown;
    this.rvShareList = rvShareList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvQuanXianMingCheng = tvQuanXianMingCheng;
    this.tvShareHistoryTitle = tvShareHistoryTitle;
    this.tvShareTile = tvShareTile;
    this.tvTip = tvTip;
    this.tvTip01 = tvTip01;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is passed so LayoutParams can be built, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is overwritten before each one. Example: if clCon through
    // guideline2 are found but ivDown is not, the break leaves id at R.id.ivDown, the remaining
    // lookups are skipped, and that name goes into the exception.
    missingId: {
      id = R.id.clCon;
      ConstraintLayout clCon = ViewBindings.findChildViewById(rootView, id);
      if (clCon == null) {
        break missingId;
      }

      id = R.id.clShareList;
      ConstraintLayout clShareList = ViewBindings.findChildViewById(rootView, id);
      if (clShareList == null) {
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

      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.rvShareList;
      RecyclerView rvShareList = ViewBindings.findChildViewById(rootView, id);
      if (rvShareList == null) {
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvQuanXianMingCheng;
      TextView tvQuanXianMingCheng = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanXianMingCheng == null) {
        break missingId;
      }

      id = R.id.tvShareHistoryTitle;
      TextView tvShareHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvShareTile;
      TextView tvShareTile = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTile == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip01;
      TextView tvTip01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip01 == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }

      // The cast of the root happens last, so a root of another type throws ClassCastException
      // only after every child lookup has passed.
      return new DeviceShareBinding((ConstraintLayout) rootView, clCon, clShareList, clTransferSet,
          divider18, etPhone, guideline2, ivDown, rvShareList, tvCancel, tvConfirm, tvCount,
          tvQuanXianMingCheng, tvShareHistoryTitle, tvShareTile, tvTip, tvTip01, viewToolBar);
    }
    // Resolves the failed numeric ID to its resource name for the message; this is reached only by
    // a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
