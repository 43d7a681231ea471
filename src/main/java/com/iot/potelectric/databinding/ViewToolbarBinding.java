/*
 * Binds the toolbar layout, a ConstraintLayout root with three ImageViews and four TextViews, to
 * final typed fields. Callers either inflate a new toolbar or pass an existing root to bind, and
 * both paths end in bind. It resolves all seven children in field order. It then returns a binding
 * that holds every one of them, or throws a NullPointerException naming the first absent ID.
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

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSecondRight;

  @NonNull
  public final TextView textViewCenter;

  @NonNull
  public final TextView textViewLeft;

  @NonNull
  public final TextView textViewRight;

  @NonNull
  public final TextView tvRightFirst;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null first.
   */
  private ViewToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivSecondRight,
      @NonNull TextView textViewCenter, @NonNull TextView textViewLeft,
      @NonNull TextView textViewRight, @NonNull TextView tvRightFirst) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivSecondRight = ivSecondRight;
    this.textViewCenter = textViewCenter;
    this.textViewLeft = textViewLeft;
    this.textViewRight = textViewRight;
    this.tvRightFirst = tvRightFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated detached, and its layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is always given with attach false, so the inflater builds params for it; addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a null result leaves id naming that view. For
    // example, if only textViewLeft is absent, the first four lookups succeed and the message
    // names textViewLeft.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSecondRight;
      ImageView ivSecondRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondRight == null) {
        break missingId;
      }

      id = R.id.textViewCenter;
      TextView textViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (textViewCenter == null) {
        break missingId;
      }

      id = R.id.textViewLeft;
      TextView textViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeft == null) {
        break missingId;
      }

      id = R.id.textViewRight;
      TextView textViewRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewRight == null) {
        break missingId;
      }

      id = R.id.tvRightFirst;
      TextView tvRightFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRightFirst == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, the cast throws ClassCastException instead of the
      // missing-ID error.
      return new ViewToolbarBinding((ConstraintLayout) rootView, ivLeft, ivRight, ivSecondRight,
          textViewCenter, textViewLeft, textViewRight, tvRightFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
