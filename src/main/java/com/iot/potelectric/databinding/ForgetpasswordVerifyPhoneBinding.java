/*
 * Holds typed references to the views of one inflated layout: a single text input, three images
 * and three text views, with a ConstraintLayout root. The inflate overloads inflate the layout and
 * hand the root to bind. bind checks each required child by id and either builds the holder or
 * throws a NullPointerException carrying the resource name of the first missing id. The root
 * appears in two fields, the private one returned by getRoot and the public rootView, both holding
 * the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

public final class ForgetpasswordVerifyPhoneBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same view as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivForgetPasswordHeader;

  @NonNull
  public final ImageView ivForgetPasswordStep1;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  private ForgetpasswordVerifyPhoneBinding(@NonNull ConstraintLayout rootView_,
      @NonNull EditText etPhone, @NonNull ImageView ivForgetPasswordHeader,
      @NonNull ImageView ivForgetPasswordStep1, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvBack, @NonNull TextView tvNext,
      @NonNull TextView tvTip) {
    this.rootView_ = rootView_;
    this.etPhone = etPhone;
    this.ivForgetPasswordHeader = ivForgetPasswordHeader;
    this.ivForgetPasswordStep1 = ivForgetPasswordStep1;
    this.ivTop = ivTop;
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ForgetpasswordVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetpasswordVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root rather than parent,
    // while parent still shapes the layout params. Attaching happens explicitly below.
    View root = inflater.inflate(R.layout.forgetpassword_verify_phone, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetpasswordVerifyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves the failing id in it. Lookups follow this
      // order, so only the earliest missing view is named.
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivForgetPasswordHeader;
      ImageView ivForgetPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivForgetPasswordHeader == null) {
        break missingId;
      }

      id = R.id.ivForgetPasswordStep1;
      ImageView ivForgetPasswordStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivForgetPasswordStep1 == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only once
      // etPhone and the three images have been found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ForgetpasswordVerifyPhoneBinding((ConstraintLayout) rootView, etPhone,
          ivForgetPasswordHeader, ivForgetPasswordStep1, ivTop, rootView_, tvBack, tvNext, tvTip);
    }
    // Example: if only tvTip is absent, all earlier lookups pass and id holds R.id.tvTip at the
    // break. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
