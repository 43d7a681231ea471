/*
 * Binds the empty timer-task layout, a ConstraintLayout root with two ImageViews and two
 * TextViews, to final typed fields. Both inflate overloads end in bind. bind looks up each child
 * by ID and either returns a binding that holds all of them or throws, naming the first ID it
 * could not find.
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

public final class ViewEmptyTimerTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNoTask;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTip;

  private ViewEmptyTimerTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivNoTask, @NonNull TextView tvSecond, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivNoTask = ivNoTask;
    this.tvSecond = tvSecond;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ViewEmptyTimerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyTimerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it, while attaching is done
    // below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_timer_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyTimerTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it still names the view that was absent.
    // Lookups run in field order, so the first gap is the one reported.
    missingId: {
      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivNoTask;
      ImageView ivNoTask = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTask == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast means a root that is not a ConstraintLayout fails here with a ClassCastException,
      // not the missing-ID error.
      return new ViewEmptyTimerTaskBinding((ConstraintLayout) rootView, ivNext, ivNoTask, tvSecond,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
