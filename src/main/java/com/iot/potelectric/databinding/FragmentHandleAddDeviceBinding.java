/*
 * Binds the fragment_handle_add_device layout: one TextView and three EditText inputs under a
 * ConstraintLayout root. inflate hands the tree to bind. bind finds all four children by id in
 * order and throws on the first missing one. Only then does bind build the binding.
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

public final class FragmentHandleAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView, so the layout may use any TextView subclass for this id.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etDeviceId;

  @NonNull
  public final EditText etDeviceKey;

  private FragmentHandleAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAdd, @NonNull EditText etCode, @NonNull EditText etDeviceId,
      @NonNull EditText etDeviceKey) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etCode = etCode;
    this.etDeviceId = etDeviceId;
    this.etDeviceKey = etDeviceKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandleAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandleAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own view. parent is used only for layout
    // params until it is added below.
    View root = inflater.inflate(R.layout.fragment_handle_add_device, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandleAddDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if both etCode and etDeviceKey are absent,
      // only etCode is reported.
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etDeviceId;
      EditText etDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceId == null) {
        break missingId;
      }

      id = R.id.etDeviceKey;
      EditText etDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceKey == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHandleAddDeviceBinding((ConstraintLayout) rootView, btnAdd, etCode,
          etDeviceId, etDeviceKey);
    }
    // Turns the saved id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
