/*
 * Binds the layout_bind_login layout: a frame layout, a TabLayout, a ViewToolBar from this app's
 * ui.view package and the root ConstraintLayout. The root is held twice, privately as rootView_
 * for getRoot and publicly as rootView, and bind passes the same cast root object for both.
 * inflate builds the tree and calls bind, which fails on the first of its three child ids it
 * cannot find.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;

public final class LayoutBindLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout flLoginRegister;

  /**
   * The same object as rootView_: bind supplies both constructor arguments from one cast of the
   * root, so this field and getRoot can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlLoginRegister;

  @NonNull
  public final ViewToolBar viewToolBar;

  private LayoutBindLoginBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout flLoginRegister, @NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlLoginRegister, @NonNull ViewToolBar viewToolBar) {
    this.rootView_ = rootView_;
    this.flLoginRegister = flLoginRegister;
    this.rootView = rootView;
    this.tlLoginRegister = tlLoginRegister;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutBindLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_bind_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flLoginRegister;
      FrameLayout flLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (flLoginRegister == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after flLoginRegister is found and before the TabLayout is
      // searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tlLoginRegister;
      TabLayout tlLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tlLoginRegister == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }

      // Argument order matters: the first ConstraintLayout fills rootView_ and the third fills
      // rootView, and both are the same root.
      return new LayoutBindLoginBinding((ConstraintLayout) rootView, flLoginRegister, rootView_,
          tlLoginRegister, viewToolBar);
    }
    // Names the first of flLoginRegister, tlLoginRegister and viewToolBar that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
