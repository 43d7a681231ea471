/*
 * Holds typed references to the loading layout's image views, its login text view and its root.
 * bind looks each child up in a fixed order, stops at the first one absent, and throws a
 * NullPointerException carrying that id's resource name. Only when all are present does it build
 * the binding. The root is stored both in the private rootLayout returned by getRoot and in the
 * public rootView field.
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

public final class LayoutLoaddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBottomText;

  @NonNull
  public final ImageView ivHeaderLogo;

  @NonNull
  public final ImageView ivLogoText;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ImageView ivTop;

  /**
   * Not a child view: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLogin;

  private LayoutLoaddingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivBottomText, @NonNull ImageView ivHeaderLogo,
      @NonNull ImageView ivLogoText, @NonNull ImageView ivText, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvLogin) {
    this.rootLayout = rootLayout;
    this.ivBottomText = ivBottomText;
    this.ivHeaderLogo = ivHeaderLogo;
    this.ivLogoText = ivLogoText;
    this.ivText = ivText;
    this.ivTop = ivTop;
    this.rootView = rootView;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the argument is, so the root is added at most once, by
    // the addView below.
    View root = inflater.inflate(R.layout.layout_loadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoaddingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivBottomText;
      ImageView ivBottomText = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomText == null) {
        break missingId;
      }

      id = R.id.ivHeaderLogo;
      ImageView ivHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoText;
      ImageView ivLogoText = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoText == null) {
        break missingId;
      }

      id = R.id.ivText;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // This cast runs only after the five image lookups succeed, so when one of those is missing,
      // the missing-id error wins over a ClassCastException from a wrong root type.
      ConstraintLayout rootLayoutView = (ConstraintLayout) rootView;

      id = R.id.tvLogin;
      // Checked last; if ivTop and tvLogin are both absent, the message names ivTop, because the
      // block exits at the first failure.
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new LayoutLoaddingBinding((ConstraintLayout) rootView, ivBottomText, ivHeaderLogo,
          ivLogoText, ivText, ivTop, rootLayoutView, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
