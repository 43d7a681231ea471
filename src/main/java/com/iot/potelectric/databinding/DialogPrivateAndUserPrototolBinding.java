/*
 * Connects the dialog_private_and_user_prototol layout to typed fields: two plain Views and four
 * TextViews, including a label and confirm and cancel actions. inflate builds the view tree from
 * the layout and then calls bind on its root. bind searches the tree for each ID in a fixed order.
 * It returns a holder with final references, or throws naming the first ID it cannot find. getRoot
 * yields the ConstraintLayout to use as the dialog's content view.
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

public final class DialogPrivateAndUserPrototolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNameLable;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept private so instances come only from bind, which guarantees that every argument was found
   * in the layout before the holder exists.
   */
  private DialogPrivateAndUserPrototolBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider10, @NonNull View divider11, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvNameLable, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNameLable = tvNameLable;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateAndUserPrototolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateAndUserPrototolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached. Passing parent only gives the inflater a
    // container from which to build layout parameters, and the flag is handled just below.
    View root = inflater.inflate(R.layout.dialog_private_and_user_prototol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateAndUserPrototolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block works as a single exit. Each null result breaks out with id set to the ID
    // just searched. If divider10 is missing, for example, the error names divider10 and no
    // further lookups happen.
    missingId: {
      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvNameLable;
      TextView tvNameLable = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLable == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here only after every child was found. A root that is not a
      // ConstraintLayout therefore surfaces as a ClassCastException, not as a missing-view error.
      return new DialogPrivateAndUserPrototolBinding((ConstraintLayout) rootView, divider10,
          divider11, tvCancel, tvConfirm, tvNameLable, tvTitle);
    }
    // Turns the numeric ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
