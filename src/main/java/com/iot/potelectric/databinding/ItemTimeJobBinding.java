/*
 * Wraps the item_time_job layout, which has eleven required child views, among them a nested
 * ConstraintLayout, a RecyclerView, a Switch and two RTextView views from the com.ruffian library.
 * inflate builds the tree and hands it to bind. bind looks up each child in a fixed order, stops
 * at the first one it cannot find and reports that id by name. The fields are final and set once,
 * so a binding stays tied to the one view tree it was made from.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.ruffian.library.RTextView;

public final class ItemTimeJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView; it is found by id like
   * the other children rather than taken from the root.
   */
  @NonNull
  public final ConstraintLayout clJobContent;

  @NonNull
  public final View divider1;

  @NonNull
  public final RTextView rtvRunOneTime;

  @NonNull
  public final RTextView rtvToDetail;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView rvJobAction;

  /**
   * This is the platform android.widget.Switch, as the import shows.
   */
  @NonNull
  public final Switch swStatus;

  @NonNull
  public final TextView tvJobExeName;

  @NonNull
  public final TextView tvJobExeNameExt;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvJobStatus;

  @NonNull
  public final TextView tvRunTime;

  /**
   * Takes the root followed by all eleven children in field order; bind is its only caller.
   */
  private ItemTimeJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clJobContent, @NonNull View divider1,
      @NonNull RTextView rtvRunOneTime, @NonNull RTextView rtvToDetail,
      @NonNull RecyclerView rvJobAction, @NonNull Switch swStatus, @NonNull TextView tvJobExeName,
      @NonNull TextView tvJobExeNameExt, @NonNull TextView tvJobName,
      @NonNull TextView tvJobStatus, @NonNull TextView tvRunTime) {
    this.rootView = rootView;
    this.clJobContent = clJobContent;
    this.divider1 = divider1;
    this.rtvRunOneTime = rtvRunOneTime;
    this.rtvToDetail = rtvToDetail;
    this.rvJobAction = rvJobAction;
    this.swStatus = swStatus;
    this.tvJobExeName = tvJobExeName;
    this.tvJobExeNameExt = tvJobExeNameExt;
    this.tvJobName = tvJobName;
    this.tvJobStatus = tvJobStatus;
    this.tvRunTime = tvRunTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a true attachToParent then adds the root by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_time_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeJobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The eleven lookups run in field order; with tvJobName missing, for example, the first eight
    // succeed, the ninth breaks out, the exception names tvJobName, and tvJobStatus and tvRunTime
    // are never searched.
    missingId: {
      id = R.id.clJobContent;
      ConstraintLayout clJobContent = ViewBindings.findChildViewById(rootView, id);
      if (clJobContent == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.rtvRunOneTime;
      RTextView rtvRunOneTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvRunOneTime == null) {
        break missingId;
      }

      id = R.id.rtvToDetail;
      RTextView rtvToDetail = ViewBindings.findChildViewById(rootView, id);
      if (rtvToDetail == null) {
        break missingId;
      }

      id = R.id.rvJobAction;
      // findChildViewById is generic, so each result is assigned to its declared type without an
      // explicit cast; a view of another class under that id fails with ClassCastException at the
      // assignment.
      RecyclerView rvJobAction = ViewBindings.findChildViewById(rootView, id);
      if (rvJobAction == null) {
        break missingId;
      }

      id = R.id.swStatus;
      Switch swStatus = ViewBindings.findChildViewById(rootView, id);
      if (swStatus == null) {
        break missingId;
      }

      id = R.id.tvJobExeName;
      TextView tvJobExeName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobExeName == null) {
        break missingId;
      }

      id = R.id.tvJobExeNameExt;
      TextView tvJobExeNameExt = ViewBindings.findChildViewById(rootView, id);
      if (tvJobExeNameExt == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvJobStatus;
      TextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tvRunTime;
      TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found.
      return new ItemTimeJobBinding((ConstraintLayout) rootView, clJobContent, divider1,
          rtvRunOneTime, rtvToDetail, rvJobAction, swStatus, tvJobExeName, tvJobExeNameExt, tvJobName,
          tvJobStatus, tvRunTime);
    }
    // Reached only when a lookup broke out; id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
