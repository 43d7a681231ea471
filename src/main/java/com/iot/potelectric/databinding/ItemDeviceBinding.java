/*
 * Binds the item_device layout to typed fields: a root ConstraintLayout, a plain divider View,
 * three ImageViews, two RTextViews from the ruffian library, a RecyclerView and four TextViews.
 * The inflate overloads produce the root view and delegate to bind, which resolves the eleven ids
 * in declaration order and passes them to the private constructor. A missing view ends the lookup
 * with a NullPointerException naming its id, so a partly filled instance is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.ruffian.library.RTextView;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the divider1 id satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivDeviceImage;

  @NonNull
  public final ImageView ivShareDevice;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RTextView rtOnlineState;

  @NonNull
  public final RTextView rtOpenCloseState;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or contents on it.
   */
  @NonNull
  public final RecyclerView rvWorkState;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvStatus;

  private ItemDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull ImageView ivDeviceImage, @NonNull ImageView ivShareDevice,
      @NonNull ImageView ivStatus, @NonNull RTextView rtOnlineState,
      @NonNull RTextView rtOpenCloseState, @NonNull RecyclerView rvWorkState,
      @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceName, @NonNull TextView tvLastTime,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.ivDeviceImage = ivDeviceImage;
    this.ivShareDevice = ivShareDevice;
    this.ivStatus = ivStatus;
    this.rtOnlineState = rtOnlineState;
    this.rtOpenCloseState = rtOpenCloseState;
    this.rvWorkState = rvWorkState;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
    this.tvLastTime = tvLastTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent without adding it. Passing attachToParent true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block is left either by the return at its end or by a break, and only the break
    // path reaches the code after it.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ivDeviceImage;
      ImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      id = R.id.ivShareDevice;
      ImageView ivShareDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDevice == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rtOnlineState;
      // RTextView lookups rely on the same generic cast as the others, so a plain TextView with
      // this id would throw ClassCastException instead of being reported as missing.
      RTextView rtOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (rtOnlineState == null) {
        break missingId;
      }

      id = R.id.rtOpenCloseState;
      RTextView rtOpenCloseState = ViewBindings.findChildViewById(rootView, id);
      if (rtOpenCloseState == null) {
        break missingId;
      }

      id = R.id.rvWorkState;
      RecyclerView rvWorkState = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkState == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvLastTime;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemDeviceBinding((ConstraintLayout) rootView, divider1, ivDeviceImage,
          ivShareDevice, ivStatus, rtOnlineState, rtOpenCloseState, rvWorkState, tvDeviceId,
          tvDeviceName, tvLastTime, tvStatus);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id,
    // and that exception would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
