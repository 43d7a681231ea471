/*
 * Binds the views of the fragment_device_log layout to typed fields, so callers reach them without
 * repeated id lookups. Callers get an instance either from inflate, which builds the view tree
 * from the layout and then hands it to bind, or by passing an existing tree straight to bind. bind
 * looks up the thirteen required children by id in a fixed order and constructs the binding only
 * once all of them are found; otherwise it throws, naming the missing resource. getRoot returns
 * the tree's root, which bind casts to ConstraintLayout.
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

import com.ajguan.library.EasyRefreshLayout;
import com.iot.potelectric.R;
import com.ruffian.library.RTextView;

public final class FragmentDeviceLogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface expects.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clSearch;

  public final EasyRefreshLayout easyRefreshLayout;

  public final EditText etKeyword;

  public final RTextView rtSearch;

  public final RTextView rtTableMenu;

  public final RTextView rtvEndDate;

  public final TextView rtvLeft;

  public final TextView rtvMid;

  public final TextView rtvRight;

  public final RTextView rtvStartDate;

  public final RTextView rtvTo;

  public final RecyclerView rvDeviceLogList;

  public final TextView tvKeyWordSearch;

  /**
   * Only bind calls this, and only after every lookup came back non-null, so each public field
   * holds a real view for the life of the binding.
   */
  private FragmentDeviceLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EasyRefreshLayout easyRefreshLayout,
      @NonNull EditText etKeyword, @NonNull RTextView rtSearch, @NonNull RTextView rtTableMenu,
      @NonNull RTextView rtvEndDate, @NonNull TextView rtvLeft, @NonNull TextView rtvMid,
      @NonNull TextView rtvRight, @NonNull RTextView rtvStartDate, @NonNull RTextView rtvTo,
      @NonNull RecyclerView rvDeviceLogList, @NonNull TextView tvKeyWordSearch) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.easyRefreshLayout = easyRefreshLayout;
    this.etKeyword = etKeyword;
    this.rtSearch = rtSearch;
    this.rtTableMenu = rtTableMenu;
    this.rtvEndDate = rtvEndDate;
    this.rtvLeft = rtvLeft;
    this.rtvMid = rtvMid;
    this.rtvRight = rtvRight;
    this.rtvStartDate = rtvStartDate;
    this.rtvTo = rtvTo;
    this.rvDeviceLogList = rvDeviceLogList;
    this.tvKeyWordSearch = tvKeyWordSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no parent to resolve against,
    // and the returned root is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params; attaching is done
    // separately below, so the root passed to bind is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.fragment_device_log, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceLogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // Lookups run in declaration order, so if clSearch and easyRefreshLayout exist but etKeyword
    // does not, the break leaves id set to R.id.etKeyword and the later views are never searched.
    missingId: {
      id = R.id.clSearch;
      // Searches rootView's descendants for the id; the generic return type takes the type of the
      // variable it is assigned to.
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.easyRefreshLayout;
      EasyRefreshLayout easyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (easyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.rtSearch;
      RTextView rtSearch = ViewBindings.findChildViewById(rootView, id);
      if (rtSearch == null) {
        break missingId;
      }

      id = R.id.rtTableMenu;
      RTextView rtTableMenu = ViewBindings.findChildViewById(rootView, id);
      if (rtTableMenu == null) {
        break missingId;
      }

      id = R.id.rtvEndDate;
      RTextView rtvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rtvEndDate == null) {
        break missingId;
      }

      id = R.id.rtvLeft;
      TextView rtvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rtvLeft == null) {
        break missingId;
      }

      id = R.id.rtvMid;
      TextView rtvMid = ViewBindings.findChildViewById(rootView, id);
      if (rtvMid == null) {
        break missingId;
      }

      id = R.id.rtvRight;
      TextView rtvRight = ViewBindings.findChildViewById(rootView, id);
      if (rtvRight == null) {
        break missingId;
      }

      id = R.id.rtvStartDate;
      RTextView rtvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rtvStartDate == null) {
        break missingId;
      }

      id = R.id.rtvTo;
      RTextView rtvTo = ViewBindings.findChildViewById(rootView, id);
      if (rtvTo == null) {
        break missingId;
      }

      id = R.id.rvDeviceLogList;
      RecyclerView rvDeviceLogList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceLogList == null) {
        break missingId;
      }

      id = R.id.tvKeyWordSearch;
      TextView tvKeyWordSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWordSearch == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; a tree with any other root
      // type fails here with ClassCastException.
      return new FragmentDeviceLogBinding((ConstraintLayout) rootView, clSearch, easyRefreshLayout,
          etKeyword, rtSearch, rtTableMenu, rtvEndDate, rtvLeft, rtvMid, rtvRight, rtvStartDate,
          rtvTo, rvDeviceLogList, tvKeyWordSearch);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the id reported is always the first one not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
