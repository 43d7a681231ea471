/*
 * Binds the fragment_group layout to four typed, final view fields plus its ConstraintLayout root.
 * Inflation passes through bind, which finds each child by id in order and throws on the first
 * missing one. Only a complete set reaches the private constructor.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;

public final class FragmentGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as ViewToolBar from this app's ui.view package. The view with this id must be of that
   * class, or bind throws ClassCastException.
   */
  @NonNull
  public final ViewToolBar viewToolBar;

  private FragmentGroupBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etKeyword,
      @NonNull RecyclerView rvGroupList, @NonNull TextView tvSearch,
      @NonNull ViewToolBar viewToolBar) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.rvGroupList = rvGroupList;
    this.tvSearch = tvSearch;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below so that root is the inflated view
    // and not parent.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order sets which id is reported. For example, with both etKeyword and tvSearch absent,
      // the message names etKeyword.
      id = R.id.etKeyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.rvGroupList;
      RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new FragmentGroupBinding((ConstraintLayout) rootView, etKeyword, rvGroupList,
          tvSearch, viewToolBar);
    }
    // The resource name shows which required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
