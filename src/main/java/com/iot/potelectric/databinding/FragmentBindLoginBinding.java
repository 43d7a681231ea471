/*
 * Collects typed references to a ConstraintLayout root and its six children: a text view named
 * btnLogin, three text inputs, an image and another text view. Each inflate overload inflates the
 * layout and calls bind. bind looks up every child by id in a fixed order and returns the holder
 * only when none is missing; otherwise a NullPointerException names the first absent id.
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

public final class FragmentBindLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast once in the return statement.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvChange;

  private FragmentBindLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etSmsCode,
      @NonNull ImageView ivCode, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivCode = ivCode;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value the layout root, while parent still
    // contributes layout params.
    View root = inflater.inflate(R.layout.fragment_bind_login, parent, false);
    // Callers passing attachToParent true must supply a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a break carries the failing id out of the block.
      // btnLogin is checked first, so it is reported even if later views are missing too.
      id = R.id.btnLogin;
      // btnLogin is declared as TextView, so the view with this id must be a TextView or subclass
      // for the assignment to succeed.
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentBindLoginBinding((ConstraintLayout) rootView, btnLogin, etPassword,
          etPhone, etSmsCode, ivCode, tvChange);
    }
    // Example: with ivCode absent, id equals R.id.ivCode at the break. The message is then the
    // fixed prefix followed by that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
