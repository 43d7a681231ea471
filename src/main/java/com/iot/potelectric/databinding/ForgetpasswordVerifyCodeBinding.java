/*
 * Holds typed references to the views of one inflated layout: two text inputs, three images and
 * four text views, plus the ConstraintLayout root. Both inflate overloads inflate the layout
 * resource and pass the root to bind. bind looks up each required child by id in a fixed order and
 * builds the holder only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first missing id. The root is stored twice, in the private field that getRoot returns
 * and in the public rootView field, and both refer to the same object.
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

public final class ForgetpasswordVerifyCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind puts the same cast root into this field and into the public rootView
   * field, so the two never differ.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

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
  public final TextView tvConfirmPasswordTip;

  @NonNull
  public final TextView tvNewPasswordTip;

  @NonNull
  public final TextView tvNext;

  private ForgetpasswordVerifyCodeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull EditText etConfirmPassword, @NonNull EditText etNewPassword,
      @NonNull ImageView ivForgetPasswordHeader, @NonNull ImageView ivForgetPasswordStep1,
      @NonNull ImageView ivTop, @NonNull ConstraintLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvConfirmPasswordTip, @NonNull TextView tvNewPasswordTip,
      @NonNull TextView tvNext) {
    this.rootView_ = rootView_;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.ivForgetPasswordHeader = ivForgetPasswordHeader;
    this.ivForgetPasswordStep1 = ivForgetPasswordStep1;
    this.ivTop = ivTop;
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvConfirmPasswordTip = tvConfirmPasswordTip;
    this.tvNewPasswordTip = tvNewPasswordTip;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ForgetpasswordVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetpasswordVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root, which bind
    // casts; with true, inflate would return parent instead. Passing parent still lets the
    // inflater build matching layout params.
    View root = inflater.inflate(R.layout.forgetpassword_verify_code, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetpasswordVerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break id names the view that failed. If
      // several views are absent, only the first in this order is reported.
      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout. The cast runs after the
      // first four lookups, so a view missing among those is reported before a wrong root type.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvConfirmPasswordTip;
      TextView tvConfirmPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordTip == null) {
        break missingId;
      }

      id = R.id.tvNewPasswordTip;
      TextView tvNewPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordTip == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The first argument fills rootView_ and the local rootView_ fills the public rootView
      // field; both are the same object.
      return new ForgetpasswordVerifyCodeBinding((ConstraintLayout) rootView, etConfirmPassword,
          etNewPassword, ivForgetPasswordHeader, ivForgetPasswordStep1, ivTop, rootView_, tvBack,
          tvConfirmPasswordTip, tvNewPasswordTip, tvNext);
    }
    // Reached only through a break. Example: with etNewPassword absent, the first lookup passes
    // and the second returns null, so id keeps R.id.etNewPassword. getResourceName then turns it
    // into a package:type/entry name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
