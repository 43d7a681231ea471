/*
 * Connects the forgetpassword_submit layout to typed fields: two MaterialButtons, an EditText for
 * an SMS code, three ImageViews and five TextViews. inflate builds the view tree and hands the
 * root to bind. bind resolves each child by ID and either returns a holder with final references
 * or throws naming the first absent ID. As in the other password-reset binding, the root appears
 * twice: privately as rootView_ for getRoot, and publicly as rootView. Both hold the same
 * ConstraintLayout, and rootView needs no lookup.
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

import com.google.android.material.button.MaterialButton;
import com.iot.potelectric.R;

public final class ForgetpasswordSubmitBinding implements ViewBinding {
  /**
   * Backs getRoot. It is filled with the very object that bind also places in the public rootView
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final MaterialButton btnCountdown;

  @NonNull
  public final MaterialButton btnGetCode;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivForgetPasswordHeader;

  @NonNull
  public final ImageView ivForgetPasswordStep1;

  @NonNull
  public final ImageView ivTop;

  /**
   * Refers to the layout root itself, not to a child found by ID. It is the same object getRoot
   * returns, so there is no missing-view check for it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCodeTip;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTip;

  private ForgetpasswordSubmitBinding(@NonNull ConstraintLayout rootView_,
      @NonNull MaterialButton btnCountdown, @NonNull MaterialButton btnGetCode,
      @NonNull EditText etSmsCode, @NonNull ImageView ivForgetPasswordHeader,
      @NonNull ImageView ivForgetPasswordStep1, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvBack, @NonNull TextView tvCodeTip,
      @NonNull TextView tvNext, @NonNull TextView tvPhone, @NonNull TextView tvTip) {
    this.rootView_ = rootView_;
    this.btnCountdown = btnCountdown;
    this.btnGetCode = btnGetCode;
    this.etSmsCode = etSmsCode;
    this.ivForgetPasswordHeader = ivForgetPasswordHeader;
    this.ivForgetPasswordStep1 = ivForgetPasswordStep1;
    this.ivTop = ivTop;
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvCodeTip = tvCodeTip;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ForgetpasswordSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetpasswordSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. Passing parent only shapes its layout parameters. When
    // attachToParent is true, the next lines add the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.forgetpassword_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetpasswordSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and each one sets id first. A null result ends the block with
    // that ID still in place. For example, a layout lacking etSmsCode fails on the third step, and
    // the image and text lookups are skipped.
    missingId: {
      id = R.id.btnCountdown;
      MaterialButton btnCountdown = ViewBindings.findChildViewById(rootView, id);
      if (btnCountdown == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      MaterialButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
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

      // This cast comes after the three ImageView lookups and before the TextView lookups. A root
      // that is not a ConstraintLayout throws ClassCastException here instead of reporting a
      // missing ID.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCodeTip;
      TextView tvCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTip == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The first argument and rootView_ are two
      // casts of the same view, which is why both root fields match.
      return new ForgetpasswordSubmitBinding((ConstraintLayout) rootView, btnCountdown, btnGetCode,
          etSmsCode, ivForgetPasswordHeader, ivForgetPasswordStep1, ivTop, rootView_, tvBack,
          tvCodeTip, tvNext, tvPhone, tvTip);
    }
    // Converts the ID that ended the lookups into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
