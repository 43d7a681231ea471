/*
 * Binds the activity_user_protocol layout to a toolbar field and a WebView field. inflate loads
 * the layout detached, optionally adds it to a parent, then calls bind, which checks both children
 * in declaration order and builds the holder only when each one is found.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;

public final class ActivityUserProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewToolBar viewToolBar;

  @NonNull
  public final WebView webview;

  private ActivityUserProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewToolBar viewToolBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.viewToolBar = viewToolBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out of this labeled block,
    // so afterwards id names the first absent view; e.g. a layout lacking webview reports webview
    // even though viewToolBar was found.
    missingId: {
      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, R.id.viewToolBar);
      if (viewToolBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout.
      return new ActivityUserProtocolBinding((ConstraintLayout) rootView, viewToolBar, webview);
    }
    // getResourceName turns the int ID into a package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
