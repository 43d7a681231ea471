/*
 * Binds the layout_group_add_device layout, giving typed access to a RecyclerView, a text view and
 * a ViewToolBar from this app's ui.view package. The inflate overloads create the tree and
 * delegate to bind. bind finds the three children in order under the root and returns a binding
 * holding them with the root, or throws with the missing id's name.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;

public final class LayoutGroupAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcGroupDeviceList;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewToolBar viewToolBar;

  private LayoutGroupAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcGroupDeviceList, @NonNull TextView tvSave,
      @NonNull ViewToolBar viewToolBar) {
    this.rootView = rootView;
    this.rcGroupDeviceList = rcGroupDeviceList;
    this.tvSave = tvSave;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_group_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run as rcGroupDeviceList, tvSave, viewToolBar; if tvSave is missing, the list is
    // found, the block breaks at tvSave, and viewToolBar is never searched.
    missingId: {
      id = R.id.rcGroupDeviceList;
      RecyclerView rcGroupDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupDeviceList == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new LayoutGroupAddDeviceBinding((ConstraintLayout) rootView, rcGroupDeviceList, tvSave,
          viewToolBar);
    }
    // id still holds the first id that was not found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
