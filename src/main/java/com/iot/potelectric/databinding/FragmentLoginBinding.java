/*
 * Binds the login layout to typed view references. inflate builds the view tree, and bind looks up
 * seventeen required views in field order and passes them, with the root, to the private
 * constructor. The result exposes them as final public fields. Nothing here reads input or handles
 * clicks: the binding resolves references once and holds them. A layout missing any id makes bind
 * throw before any binding exists.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCountdown;

  @NonNull
  public final MaterialButton btnGetCode;

  /**
   * Typed as TextView despite its name, so only TextView methods are available through it. The
   * view under this id must be a TextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox cbAutoLogin;

  @NonNull
  public final CheckBox cbRemeberPassword;

  /**
   * divider7 is a plain View while divider9 is an ImageView. Each field type must match the class
   * used in the layout, since bind assigns the found view to exactly this type.
   */
  @NonNull
  public final View divider7;

  @NonNull
  public final ImageView divider9;

  /**
   * etPassword, etPhone and etSmsCode are plain EditText references. Reading and checking their
   * text is left to callers.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivWeixinLogin;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPrivateProtocol;

  @NonNull
  public final TextView tvServiceProtocol;

  /**
   * Parameters mirror the field order. bind is the only caller and passes only non-null views, so
   * adding a field means editing this list, the assignments and that call together.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCountdown, @NonNull MaterialButton btnGetCode,
      @NonNull TextView btnLogin, @NonNull CheckBox cbAgree, @NonNull CheckBox cbAutoLogin,
      @NonNull CheckBox cbRemeberPassword, @NonNull View divider7, @NonNull ImageView divider9,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etSmsCode,
      @NonNull ImageView ivCode, @NonNull ImageView ivWeixinLogin, @NonNull TextView tvChange,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvPrivateProtocol,
      @NonNull TextView tvServiceProtocol) {
    this.rootView = rootView;
    this.btnCountdown = btnCountdown;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.cbAutoLogin = cbAutoLogin;
    this.cbRemeberPassword = cbRemeberPassword;
    this.divider7 = divider7;
    this.divider9 = divider9;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivCode = ivCode;
    this.ivWeixinLogin = ivWeixinLogin;
    this.tvChange = tvChange;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPrivateProtocol = tvPrivateProtocol;
    this.tvServiceProtocol = tvServiceProtocol;
  }

  /**
   * Returns the root handed to bind, which bind has already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the layout's own root. Attachment, if requested, follows by hand, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing id, so only that one is reported.
   * Example: with etPhone absent, the nine earlier lookups succeed, id holds R.id.etPhone at the
   * break, and the message names that resource.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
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

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cbAutoLogin;
      CheckBox cbAutoLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoLogin == null) {
        break missingId;
      }

      id = R.id.cbRemeberPassword;
      CheckBox cbRemeberPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbRemeberPassword == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider9;
      ImageView divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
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

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ivWeixinLogin;
      ImageView ivWeixinLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinLogin == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvPrivateProtocol;
      TextView tvPrivateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.tvServiceProtocol;
      TextView tvServiceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProtocol == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnCountdown, btnGetCode,
          btnLogin, cbAgree, cbAutoLogin, cbRemeberPassword, divider7, divider9, etPassword,
          etPhone, etSmsCode, ivCode, ivWeixinLogin, tvChange, tvForgetPassword, tvPrivateProtocol,
          tvServiceProtocol);
    }
    // Reached only through a break. The NullPointerException propagates through inflate, where the
    // root has already been added to parent if attachToParent was true.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
