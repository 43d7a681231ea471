/*
 * Connects the foot_padding layout to a holder with a single TextView, tvNewPushPerson. inflate
 * creates the view tree and bind looks up that one child. If the child is absent, bind throws with
 * its resource name. getRoot returns the ConstraintLayout root, for example to place the view at
 * the end of a list.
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

public final class FootPaddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNewPushPerson;

  private FootPaddingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNewPushPerson) {
    this.rootView = rootView;
    this.tvNewPushPerson = tvNewPushPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, the view is added to parent on the
    // next line, so parent must not be null then.
    View root = inflater.inflate(R.layout.foot_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootPaddingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, id can only ever be tvNewPushPerson when the error path below is
    // reached.
    missingId: {
      id = R.id.tvNewPushPerson;
      TextView tvNewPushPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPushPerson == null) {
        break missingId;
      }

      return new FootPaddingBinding((ConstraintLayout) rootView, tvNewPushPerson);
    }
    // The numeric ID becomes a readable resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
