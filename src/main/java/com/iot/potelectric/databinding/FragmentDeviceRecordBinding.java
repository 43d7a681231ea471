/*
 * Gives typed access to the views of the fragment_device_record layout. Either inflate overload
 * builds the view tree from that layout and passes it to bind. bind looks up fourteen child views
 * by id and stops at the first one it cannot find. Only when all fourteen are present does bind
 * call the private constructor. The binding keeps the root and every child in final fields, so no
 * reference changes or is null for the object's lifetime.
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

public final class FragmentDeviceRecordBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(). It is the same view object bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EasyRefreshLayout easyRefreshLayout;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final RTextView rtSearch;

  @NonNull
  public final RTextView rtTableMenu;

  @NonNull
  public final RTextView rtvEndDate;

  @NonNull
  public final TextView rtvLeft;

  @NonNull
  public final TextView rtvMid;

  @NonNull
  public final TextView rtvRight;

  @NonNull
  public final RTextView rtvStartDate;

  @NonNull
  public final RTextView rtvTo;

  /**
   * rvRecord and rvRecord1 are both required, so bind fails if either id is absent from the
   * layout.
   */
  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final RecyclerView rvRecord1;

  @NonNull
  public final TextView tvKeyWordSearch;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is why each parameter
   * can be non-null. The constructor stores the references as given and runs no checks of its own.
   */
  private FragmentDeviceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EasyRefreshLayout easyRefreshLayout,
      @NonNull EditText etKeyword, @NonNull RTextView rtSearch, @NonNull RTextView rtTableMenu,
      @NonNull RTextView rtvEndDate, @NonNull TextView rtvLeft, @NonNull TextView rtvMid,
      @NonNull TextView rtvRight, @NonNull RTextView rtvStartDate, @NonNull RTextView rtvTo,
      @NonNull RecyclerView rvRecord, @NonNull RecyclerView rvRecord1,
      @NonNull TextView tvKeyWordSearch) {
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
    this.rvRecord = rvRecord;
    this.rvRecord1 = rvRecord1;
    this.tvKeyWordSearch = tvKeyWordSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the layout's root are not applied and
   * the view is left detached for the caller to add later.
   */
  @NonNull
  public static FragmentDeviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, even when attachToParent is true. Passing
    // parent still lets the inflater build matching layout params. Attaching separately below
    // means root is the inflated view itself, not the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_device_record, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only the earliest missing view
      // is reported. For example, if both etKeyword and rvRecord are absent, the message names
      // etKeyword.
      id = R.id.clSearch;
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

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.rvRecord1;
      RecyclerView rvRecord1 = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord1 == null) {
        break missingId;
      }

      id = R.id.tvKeyWordSearch;
      TextView tvKeyWordSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWordSearch == null) {
        break missingId;
      }

      // The cast on rootView is unchecked, so a root of any other type throws ClassCastException
      // here, after all fourteen lookups have succeeded.
      return new FragmentDeviceRecordBinding((ConstraintLayout) rootView, clSearch,
          easyRefreshLayout, etKeyword, rtSearch, rtTableMenu, rtvEndDate, rtvLeft, rtvMid,
          rtvRight, rtvStartDate, rtvTo, rvRecord, rvRecord1, tvKeyWordSearch);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view the layout lacks instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure never returns a partial binding, so every binding that exists has all of its view
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
