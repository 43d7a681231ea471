/*
 * Holds typed references to the check box, divider and two edit texts of the item_push_persion
 * layout. An instance comes either from inflate, which builds the layout and calls bind, or from
 * bind on an existing tree. bind fills all four fields or throws, so no field is null afterwards.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

public final class ItemPushPersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbTip;

  @NonNull
  public final View divider1;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemPushPersionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbTip,
      @NonNull View divider1, @NonNull EditText etEmail, @NonNull EditText etPhone) {
    this.rootView = rootView;
    this.cbTip = cbTip;
    this.divider1 = divider1;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushPersionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is passed together with attachToParent false, the only combination that does
    // not reach addView on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushPersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater take layout params from it; the
    // optional attach is a separate addView call.
    View root = inflater.inflate(R.layout.item_push_persion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushPersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Views are searched in the order cbTip, divider1, etEmail, etPhone; if both etEmail and
    // etPhone are missing, the message names etEmail because the break happens there first.
    missingId: {
      id = R.id.cbTip;
      CheckBox cbTip = ViewBindings.findChildViewById(rootView, id);
      if (cbTip == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      return new ItemPushPersionBinding((ConstraintLayout) rootView, cbTip, divider1, etEmail,
          etPhone);
    }
    // Reached only when a lookup broke out of the block; the success path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
