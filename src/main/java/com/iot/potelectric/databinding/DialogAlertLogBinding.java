/*
 * Wraps the dialog_alert_log layout, exposing one EditText, two dividers and fourteen text views
 * as final fields. The inflate overloads create the tree from that layout and pass its root to
 * bind. bind resolves all seventeen children in declaration order, stops at the first absent one
 * and throws with that view's resource name, so a returned binding never has a null field. The
 * root handed to bind must be a ConstraintLayout; the binding keeps references to that one tree
 * and never replaces them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

public final class DialogAlertLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  /**
   * The only editable view in this layout. The binding neither reads nor checks its text; that is
   * left to whoever holds the binding.
   */
  @NonNull
  public final EditText etParameterValue;

  /**
   * Field names mirror the R.id names used in bind, including the Lable spelling. Changing an id
   * in the layout means changing both the R.id reference in bind and, to keep them matching, this
   * field.
   */
  @NonNull
  public final TextView tvAlertLevelLable;

  @NonNull
  public final TextView tvAlertLevelValue;

  @NonNull
  public final TextView tvAlertTimeLable;

  @NonNull
  public final TextView tvAlertTimeValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeviceNameLable;

  @NonNull
  public final TextView tvDeviceNameValue;

  @NonNull
  public final TextView tvNameLable;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvResultLable;

  @NonNull
  public final TextView tvSerialNumberLable;

  @NonNull
  public final TextView tvSerialNumberValue;

  @NonNull
  public final TextView tvTitle;

  private DialogAlertLogBinding(@NonNull ConstraintLayout rootView, @NonNull View divider10,
      @NonNull View divider11, @NonNull EditText etParameterValue,
      @NonNull TextView tvAlertLevelLable, @NonNull TextView tvAlertLevelValue,
      @NonNull TextView tvAlertTimeLable, @NonNull TextView tvAlertTimeValue,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDeviceNameLable,
      @NonNull TextView tvDeviceNameValue, @NonNull TextView tvNameLable,
      @NonNull TextView tvNameValue, @NonNull TextView tvResultLable,
      @NonNull TextView tvSerialNumberLable, @NonNull TextView tvSerialNumberValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.etParameterValue = etParameterValue;
    this.tvAlertLevelLable = tvAlertLevelLable;
    this.tvAlertLevelValue = tvAlertLevelValue;
    this.tvAlertTimeLable = tvAlertTimeLable;
    this.tvAlertTimeValue = tvAlertTimeValue;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeviceNameLable = tvDeviceNameLable;
    this.tvDeviceNameValue = tvDeviceNameValue;
    this.tvNameLable = tvNameLable;
    this.tvNameValue = tvNameValue;
    this.tvResultLable = tvResultLable;
    this.tvSerialNumberLable = tvSerialNumberLable;
    this.tvSerialNumberValue = tvSerialNumberValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root view bind was given, the object whose children the fields point into.
    return rootView;
  }

  @NonNull
  public static DialogAlertLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching LayoutParams; the false
    // flag keeps the inflater from adding the view itself.
    View root = inflater.inflate(R.layout.dialog_alert_log, parent, false);
    // The manual add happens before bind, so the view sits in parent even if bind then throws for
    // a missing child. A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so an early break leaves id pointing at the
      // view that was not found. For example, if divider11 and tvTitle are both absent, only
      // divider11 is reported, because it is checked first.
      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.etParameterValue;
      EditText etParameterValue = ViewBindings.findChildViewById(rootView, id);
      if (etParameterValue == null) {
        break missingId;
      }

      id = R.id.tvAlertLevelLable;
      TextView tvAlertLevelLable = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertLevelLable == null) {
        break missingId;
      }

      id = R.id.tvAlertLevelValue;
      TextView tvAlertLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertLevelValue == null) {
        break missingId;
      }

      id = R.id.tvAlertTimeLable;
      TextView tvAlertTimeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTimeLable == null) {
        break missingId;
      }

      id = R.id.tvAlertTimeValue;
      TextView tvAlertTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTimeValue == null) {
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

      id = R.id.tvDeviceNameLable;
      TextView tvDeviceNameLable = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameLable == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameValue;
      TextView tvDeviceNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameValue == null) {
        break missingId;
      }

      id = R.id.tvNameLable;
      TextView tvNameLable = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLable == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tvResultLable;
      TextView tvResultLable = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLable == null) {
        break missingId;
      }

      id = R.id.tvSerialNumberLable;
      TextView tvSerialNumberLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumberLable == null) {
        break missingId;
      }

      id = R.id.tvSerialNumberValue;
      TextView tvSerialNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumberValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups returned a view. The cast of the root is done here,
      // last, so a root of the wrong type surfaces as ClassCastException after the children were
      // already found.
      return new DialogAlertLogBinding((ConstraintLayout) rootView, divider10, divider11,
          etParameterValue, tvAlertLevelLable, tvAlertLevelValue, tvAlertTimeLable,
          tvAlertTimeValue, tvCancel, tvConfirm, tvDeviceNameLable, tvDeviceNameValue, tvNameLable,
          tvNameValue, tvResultLable, tvSerialNumberLable, tvSerialNumberValue, tvTitle);
    }
    // Converts the failing int id to its package:type/entry resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
