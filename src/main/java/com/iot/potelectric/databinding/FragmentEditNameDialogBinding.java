/*
 * Exposes the views of the fragment_edit_name_dialog layout as typed, final fields. These are two
 * plain View dividers, several text views, and two EditText inputs, tvDeviceNameValue and
 * tvOrderValue. Both inflate overloads hand the inflated tree to bind. bind finds nine children by
 * id in a fixed order and throws on the first miss. bind builds the binding only when every view
 * is found.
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

public final class FragmentEditNameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider10 and divider11 are bound as plain View, so any view type with these ids satisfies
   * bind, and only View methods are reachable through them.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeviceNameLable;

  /**
   * Typed as EditText, as is tvOrderValue, so callers can read and change the entered text. The
   * view with this id must be an EditText, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvDeviceNameValue;

  @NonNull
  public final TextView tvOrderLable;

  @NonNull
  public final EditText tvOrderValue;

  @NonNull
  public final TextView tvTip;

  /**
   * Reached only from bind, so every argument has already been found. It assigns fields without
   * checks.
   */
  private FragmentEditNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider10, @NonNull View divider11, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDeviceNameLable,
      @NonNull EditText tvDeviceNameValue, @NonNull TextView tvOrderLable,
      @NonNull EditText tvOrderValue, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeviceNameLable = tvDeviceNameLable;
    this.tvDeviceNameValue = tvDeviceNameValue;
    this.tvOrderLable = tvOrderLable;
    this.tvOrderValue = tvOrderValue;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. That way root is the
    // inflated view, while parent can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_edit_name_dialog, parent, false);
    // When attachToParent is true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNameDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first missing id. For example, if tvCancel and tvTip are both absent,
      // only tvCancel's name appears in the error.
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
      EditText tvDeviceNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameValue == null) {
        break missingId;
      }

      id = R.id.tvOrderLable;
      TextView tvOrderLable = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLable == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      EditText tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This happens only after
      // all nine lookups have succeeded.
      return new FragmentEditNameDialogBinding((ConstraintLayout) rootView, divider10, divider11,
          tvCancel, tvConfirm, tvDeviceNameLable, tvDeviceNameValue, tvOrderLable, tvOrderValue,
          tvTip);
    }
    // The resource name makes the failure message identify the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
