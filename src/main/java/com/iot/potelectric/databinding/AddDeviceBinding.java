/*
 * Wraps the add_device layout with the same field set as AddDeviceBackBinding, except the bottom
 * bar is bound from install_nav_view into installNavView. bind checks five IDs in a fixed order
 * and constructs the holder once all are present; inflate only loads the layout and delegates to
 * bind, so both paths share one validation.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;

public final class AddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText002;

  @NonNull
  public final EditText editText01;

  /**
   * Bound from R.id.install_nav_view; a layout that names its bar nav_view fails bind.
   */
  @NonNull
  public final BottomNavigationView installNavView;

  @NonNull
  public final ViewToolBar viewToolBar;

  private AddDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText editText002, @NonNull EditText editText01,
      @NonNull BottomNavigationView installNavView, @NonNull ViewToolBar viewToolBar) {
    // Fields are final and set only here, so a holder never changes which views it points to.
    this.rootView = rootView;
    this.button = button;
    this.editText002 = editText002;
    this.editText01 = editText01;
    this.installNavView = installNavView;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_device, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which ID is reported: if both button and editText01 are
      // absent, the error names button.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.editText002;
      EditText editText002 = ViewBindings.findChildViewById(rootView, R.id.editText002);
      if (editText002 == null) {
        break missingId;
      }

      id = R.id.editText01;
      EditText editText01 = ViewBindings.findChildViewById(rootView, R.id.editText01);
      if (editText01 == null) {
        break missingId;
      }

      // Example: a layout whose bar uses nav_view passes the first three checks, then stops here
      // and reports install_nav_view.
      id = R.id.install_nav_view;
      BottomNavigationView installNavView = ViewBindings.findChildViewById(rootView, R.id.install_nav_view);
      if (installNavView == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, R.id.viewToolBar);
      if (viewToolBar == null) {
        break missingId;
      }

      return new AddDeviceBinding((ConstraintLayout) rootView, button, editText002, editText01,
          installNavView, viewToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
