/*
 * Binds the device_install_helper layout: two image/text pairs for help steps 0 and 1 plus a
 * toolbar. The static factories are the only way to get an instance; inflate creates the tree and
 * defers to bind, which resolves five IDs in sequence and either builds the holder or throws
 * naming the first ID with no matching descendant.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;

public final class DeviceInstallHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Step images and texts come in pairs indexed 0 and 1; another step would need its own field,
   * constructor argument and lookup.
   */
  @NonNull
  public final ImageView ivHelpStep0;

  @NonNull
  public final ImageView ivHelpStep1;

  @NonNull
  public final TextView tvHelpStep0;

  @NonNull
  public final TextView tvHelpStep1;

  @NonNull
  public final ViewToolBar viewToolBar;

  private DeviceInstallHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHelpStep0, @NonNull ImageView ivHelpStep1,
      @NonNull TextView tvHelpStep0, @NonNull TextView tvHelpStep1,
      @NonNull ViewToolBar viewToolBar) {
    this.rootView = rootView;
    this.ivHelpStep0 = ivHelpStep0;
    this.ivHelpStep1 = ivHelpStep1;
    this.tvHelpStep0 = tvHelpStep0;
    this.tvHelpStep1 = tvHelpStep1;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInstallHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInstallHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_install_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a ConstraintLayout and it
   * contains all five IDs.
   */
  @NonNull
  public static DeviceInstallHelperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run images first, then texts, matching field order; e.g. a layout lacking only
      // tvHelpStep1 passes three checks and fails on the fourth.
      id = R.id.ivHelpStep0;
      ImageView ivHelpStep0 = ViewBindings.findChildViewById(rootView, R.id.ivHelpStep0);
      if (ivHelpStep0 == null) {
        break missingId;
      }

      id = R.id.ivHelpStep1;
      ImageView ivHelpStep1 = ViewBindings.findChildViewById(rootView, R.id.ivHelpStep1);
      if (ivHelpStep1 == null) {
        break missingId;
      }

      id = R.id.tvHelpStep0;
      TextView tvHelpStep0 = ViewBindings.findChildViewById(rootView, R.id.tvHelpStep0);
      if (tvHelpStep0 == null) {
        break missingId;
      }

      id = R.id.tvHelpStep1;
      TextView tvHelpStep1 = ViewBindings.findChildViewById(rootView, R.id.tvHelpStep1);
      if (tvHelpStep1 == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, R.id.viewToolBar);
      if (viewToolBar == null) {
        break missingId;
      }

      return new DeviceInstallHelperBinding((ConstraintLayout) rootView, ivHelpStep0, ivHelpStep1,
          tvHelpStep0, tvHelpStep1, viewToolBar);
    }
    // The name is resolved through the root's Resources; getResourceName throws NotFoundException
    // if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
