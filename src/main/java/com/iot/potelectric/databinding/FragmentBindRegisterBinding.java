/*
 * Gathers typed references to ten child views of one inflated ConstraintLayout: two
 * MaterialButtons, a TextView named btnRegister, a CheckBox, four text inputs and two more text
 * views. inflate inflates the layout and passes its root to bind. bind fetches each child by id in
 * the order below and constructs the holder only if all are present. The first absent child stops
 * the lookups and becomes a NullPointerException whose message carries that id's resource name.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.iot.potelectric.R;

public final class FragmentBindRegisterBinding implements ViewBinding {
  /**
   * The inflated root, handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCountdown;

  @NonNull
  public final MaterialButton btnGetCode;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvPrivateProtocol;

  @NonNull
  public final TextView tvServiceProtocol;

  private FragmentBindRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCountdown, @NonNull MaterialButton btnGetCode,
      @NonNull TextView btnRegister, @NonNull CheckBox cbAgree,
      @NonNull EditText etConfirmPassword, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull EditText etSmsCode, @NonNull TextView tvPrivateProtocol,
      @NonNull TextView tvServiceProtocol) {
    this.rootView = rootView;
    this.btnCountdown = btnCountdown;
    this.btnGetCode = btnGetCode;
    this.btnRegister = btnRegister;
    this.cbAgree = cbAgree;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.tvPrivateProtocol = tvPrivateProtocol;
    this.tvServiceProtocol = tvServiceProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the return value is the layout root that bind casts.
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bind_register, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before every lookup so that the code after the block knows which child
      // failed. Lookups stop at the first null.
      id = R.id.btnCountdown;
      // The declared local type sets the expected view class. A view with this id that is not a
      // MaterialButton throws ClassCastException rather than yielding null.
      MaterialButton btnCountdown = ViewBindings.findChildViewById(rootView, id);
      if (btnCountdown == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      MaterialButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      // For the same reason, the view with this id must be a CheckBox or subclass.
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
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

      // The ConstraintLayout cast runs only after all ten lookups pass, so a wrong root type shows
      // up as ClassCastException, not as a missing id.
      return new FragmentBindRegisterBinding((ConstraintLayout) rootView, btnCountdown, btnGetCode,
          btnRegister, cbAgree, etConfirmPassword, etPassword, etPhone, etSmsCode,
          tvPrivateProtocol, tvServiceProtocol);
    }
    // Example: if btnGetCode and etSmsCode are both absent, the search stops at btnGetCode and id
    // holds R.id.btnGetCode. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
