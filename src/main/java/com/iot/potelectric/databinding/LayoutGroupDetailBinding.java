/*
 * Wraps an inflated group-detail layout so callers reach its device-list RecyclerView and its
 * ViewToolBar through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind resolves each child by id once and fails with a NullPointerException that names the
 * first absent id. Otherwise it hands the views to the private constructor, so every field is
 * non-null for the life of the binding.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;

public final class LayoutGroupDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcGroupDeviceList;

  @NonNull
  public final ViewToolBar viewToolBar;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private LayoutGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcGroupDeviceList, @NonNull ViewToolBar viewToolBar) {
    this.rootView = rootView;
    this.rcGroupDeviceList = rcGroupDeviceList;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it, while attaching is left
    // to the explicit addView below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rcGroupDeviceList;
      RecyclerView rcGroupDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupDeviceList == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }

      return new LayoutGroupDetailBinding((ConstraintLayout) rootView, rcGroupDeviceList,
          viewToolBar);
    }
    // getResourceName yields a package:type/entry string, so the message names the view rather
    // than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
