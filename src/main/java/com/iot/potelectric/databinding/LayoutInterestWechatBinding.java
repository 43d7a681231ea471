/*
 * Binds the interest layout: bind looks up the text view and the ViewToolBar by id, stores them
 * with the root in final fields, and throws a NullPointerException naming the first id it cannot
 * find. The root is kept twice, privately as rootLayout for getRoot and publicly as rootView, and
 * both refer to the same object.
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
import com.iot.potelectric.ui.view.ViewToolBar;

public final class LayoutInterestWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout; it is the root passed to bind, not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInerest;

  @NonNull
  public final ViewToolBar viewToolBar;

  private LayoutInterestWechatBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvInerest,
      @NonNull ViewToolBar viewToolBar) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tvInerest = tvInerest;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutInterestWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterestWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_interest_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterestWechatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child lookup runs.
      ConstraintLayout rootLayoutView = (ConstraintLayout) rootView;

      id = R.id.tvInerest;
      // The result is cast implicitly to TextView, so a view with this id of an unrelated class
      // throws ClassCastException instead of taking the missing-id path.
      TextView tvInerest = ViewBindings.findChildViewById(rootView, id);
      if (tvInerest == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }

      return new LayoutInterestWechatBinding((ConstraintLayout) rootView, rootLayoutView, tvInerest,
          viewToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
