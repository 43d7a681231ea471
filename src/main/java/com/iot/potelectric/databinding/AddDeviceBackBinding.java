/*
 * Holds the add_device_back layout's button, two text inputs, bottom navigation bar and toolbar,
 * found once at bind time so screens read them as fields instead of repeating lookups. Callers use
 * inflate for a new tree or bind for an existing one; both end in the same five checks, run in
 * field order, and either return a fully populated holder or throw naming the first absent ID.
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

public final class AddDeviceBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText002;

  @NonNull
  public final EditText editText01;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewToolBar viewToolBar;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AddDeviceBackBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText editText002, @NonNull EditText editText01,
      @NonNull BottomNavigationView navView, @NonNull ViewToolBar viewToolBar) {
    this.rootView = rootView;
    this.button = button;
    this.editText002 = editText002;
    this.editText01 = editText01;
    this.navView = navView;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form inflates with no parent, so layout params on the root in the XML are
    // not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_device_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById searches the views below the root, not the root itself.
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

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, R.id.viewToolBar);
      if (viewToolBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new AddDeviceBackBinding((ConstraintLayout) rootView, button, editText002, editText01,
          navView, viewToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
