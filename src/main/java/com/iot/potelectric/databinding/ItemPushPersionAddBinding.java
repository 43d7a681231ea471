/*
 * Gives typed access to the single text view in the item_push_persion_add layout. The inflate
 * overloads build the view tree and pass it to bind, which looks the text view up by id and either
 * returns a binding or throws, naming the missing id.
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

public final class ItemPushPersionAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNewPushPerson;

  private ItemPushPersionAddBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPushPersionAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushPersionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // to parent here, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_push_persion_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushPersionAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one required view, the block either returns a binding or breaks with id equal to
    // tvNewPushPerson's id.
    missingId: {
      id = R.id.tvNewPushPerson;
      TextView tvNewPushPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPushPerson == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new ItemPushPersionAddBinding((ConstraintLayout) rootView, tvNewPushPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
