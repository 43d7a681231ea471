/*
 * Connects the forget_password layout to typed fields: a Button, a CheckBox, two EditTexts, a
 * Toolbar and seven TextViews. inflate creates the view tree and bind resolves each child by ID in
 * a fixed order. bind stops at the first missing ID with a NullPointerException naming it. The
 * layout root is held twice. The private rootView_ is what getRoot returns, and the public
 * rootView field refers to the same ConstraintLayout. Because of that, changing one means changing
 * the same view seen through the other. Callers read the two EditTexts and the CheckBox state, and
 * attach listeners to the button and text views.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

public final class ForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox cbRemeberPassword;

  @NonNull
  public final EditText editText002;

  @NonNull
  public final EditText editText01;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toobar;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoUser;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRemeberPassword;

  @NonNull
  public final TextView tvVersion;

  private ForgetPasswordBinding(@NonNull ConstraintLayout rootView_, @NonNull Button button,
      @NonNull CheckBox cbRemeberPassword, @NonNull EditText editText002,
      @NonNull EditText editText01, @NonNull ConstraintLayout rootView, @NonNull Toolbar toobar,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvName, @NonNull TextView tvNoUser,
      @NonNull TextView tvPassword, @NonNull TextView tvRegister,
      @NonNull TextView tvRemeberPassword, @NonNull TextView tvVersion) {
    this.rootView_ = rootView_;
    this.button = button;
    this.cbRemeberPassword = cbRemeberPassword;
    this.editText002 = editText002;
    this.editText01 = editText01;
    this.rootView = rootView;
    this.toobar = toobar;
    this.tvForgetPassword = tvForgetPassword;
    this.tvName = tvName;
    this.tvNoUser = tvNoUser;
    this.tvPassword = tvPassword;
    this.tvRegister = tvRegister;
    this.tvRemeberPassword = tvRemeberPassword;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Any attaching happens on the next line, only when
    // requested, and requires a non-null parent.
    View root = inflater.inflate(R.layout.forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step records its ID in id before searching, so a break out of this block leaves the
    // failing ID behind. The order matters for errors: if both editText01 and tv_version are
    // absent, only editText01 is reported, because its lookup runs first and ends the block.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cb_remeber_password;
      CheckBox cbRemeberPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbRemeberPassword == null) {
        break missingId;
      }

      id = R.id.editText002;
      EditText editText002 = ViewBindings.findChildViewById(rootView, id);
      if (editText002 == null) {
        break missingId;
      }

      id = R.id.editText01;
      EditText editText01 = ViewBindings.findChildViewById(rootView, id);
      if (editText01 == null) {
        break missingId;
      }

      // Casting the root between lookups does not search anything and cannot break out of the
      // block. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // later IDs are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_user;
      TextView tvNoUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUser == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_remeber_password;
      TextView tvRemeberPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRemeberPassword == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The first argument casts rootView again and rootView_ is the earlier cast of that same
      // view. As a result, the private root field and the public rootView field point to one
      // object.
      return new ForgetPasswordBinding((ConstraintLayout) rootView, button, cbRemeberPassword,
          editText002, editText01, rootView_, toobar, tvForgetPassword, tvName, tvNoUser, tvPassword,
          tvRegister, tvRemeberPassword, tvVersion);
    }
    // The ID left in id is converted to its resource name, such as the name of tv_version, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
