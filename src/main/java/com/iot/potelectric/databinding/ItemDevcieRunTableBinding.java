/*
 * Wraps the item_devcie_run_table layout as a ViewBinding over its root ConstraintLayout and the
 * TextViews tvLable and tvValue, and instances are created only through bind, which both inflate
 * overloads call once the layout is inflated.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

public final class ItemDevcieRunTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvValue;

  private ItemDevcieRunTableBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLable,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvLable = tvLable;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevcieRunTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevcieRunTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params for the root are built from it. Attaching is left
    // to the next step, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_devcie_run_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevcieRunTableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvLable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemDevcieRunTableBinding((ConstraintLayout) rootView, tvLable, tvValue);
    }
    // If tvValue is absent, id still holds R.id.tvValue at the break, so the message ends with its
    // full name in package:id/tvValue form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
