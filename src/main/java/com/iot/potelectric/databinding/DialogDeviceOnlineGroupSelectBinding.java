/*
 * Wraps the dialog_device_online_group_select layout, exposing two RecyclerViews, rvGroup and
 * rvState, the text views tvGroupLable and tvStateLable, title, cancel and tvConForm text views, a
 * divider and a spacer. The inflate overloads build the tree from that layout and pass its root to
 * bind. bind finds all nine children below the root in declaration order and throws with the first
 * absent one's resource name, so every field of a returned binding is set. bind also accepts an
 * already inflated root, which must be a ConstraintLayout.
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

public final class DialogDeviceOnlineGroupSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  /**
   * Neither list gets an adapter or layout manager from this class; rvGroup and rvState are
   * separate RecyclerViews, so each needs its own.
   */
  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvState;

  /**
   * Declared as plain View, so bind accepts whatever view type carries this id.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConForm;

  @NonNull
  public final TextView tvGroupLable;

  @NonNull
  public final TextView tvStateLable;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only from bind once all nine children are known to be non-null.
   */
  private DialogDeviceOnlineGroupSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull RecyclerView rvGroup, @NonNull RecyclerView rvState,
      @NonNull View space, @NonNull TextView tvCancel, @NonNull TextView tvConForm,
      @NonNull TextView tvGroupLable, @NonNull TextView tvStateLable, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.rvGroup = rvGroup;
    this.rvState = rvState;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvConForm = tvConForm;
    this.tvGroupLable = tvGroupLable;
    this.tvStateLable = tvStateLable;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceOnlineGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceOnlineGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for matching LayoutParams but without attaching, so the add below is
    // the only place the view joins parent.
    View root = inflater.inflate(R.layout.dialog_device_online_group_select, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before any
    // view lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceOnlineGroupSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves it on the view that failed. Order
      // matters for the message: if both rvState and tvTitle are absent, rvState is reported.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.rvGroup;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.rvState;
      RecyclerView rvState = ViewBindings.findChildViewById(rootView, id);
      if (rvState == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConForm;
      TextView tvConForm = ViewBindings.findChildViewById(rootView, id);
      if (tvConForm == null) {
        break missingId;
      }

      id = R.id.tvGroupLable;
      TextView tvGroupLable = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLable == null) {
        break missingId;
      }

      id = R.id.tvStateLable;
      TextView tvStateLable = ViewBindings.findChildViewById(rootView, id);
      if (tvStateLable == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast of the root here throws
      // ClassCastException if it is not a ConstraintLayout.
      return new DialogDeviceOnlineGroupSelectBinding((ConstraintLayout) rootView, divider1, rvGroup,
          rvState, space, tvCancel, tvConForm, tvGroupLable, tvStateLable, tvTitle);
    }
    // Resolves the failing int id to its package:type/entry name so the thrown message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
