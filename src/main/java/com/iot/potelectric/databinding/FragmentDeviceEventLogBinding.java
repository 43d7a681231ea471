/*
 * Binds the thirteen child views of the fragment_device_event_log layout, among them a keyword
 * EditText, date fields and a RecyclerView, to typed final fields. Both inflate overloads create
 * the view tree and then call bind, which is also the entry point for a tree inflated elsewhere.
 * bind checks every child before calling the private constructor, so a returned binding never
 * holds a null view.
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

public final class FragmentDeviceEventLogBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same object bind received.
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

  @NonNull
  public final RecyclerView rvDeviceLogList;

  @NonNull
  public final TextView tvKeyWordSearch;

  /**
   * Only bind calls this, passing arguments in the same order as its lookups.
   */
  private FragmentDeviceEventLogBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDeviceEventLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceEventLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_device_event_log, parent, false);
    // Attaching manually keeps root pointing at the layout's own root rather than at parent. With
    // attachToParent true, a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceEventLogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // and its resource name is reported.
    int id;
    missingId: {
      // Lookups run in field declaration order, and id keeps the last id tried, which is what the
      // error path reports.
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
      // Example: if etKeyword is absent, clSearch and easyRefreshLayout are found and the break
      // leaves id at R.id.etKeyword. The ten later lookups never run, and the message names
      // etKeyword.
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

      // Casting requires a ConstraintLayout root; another root type fails here with
      // ClassCastException even though all children were found.
      return new FragmentDeviceEventLogBinding((ConstraintLayout) rootView, clSearch,
          easyRefreshLayout, etKeyword, rtSearch, rtTableMenu, rtvEndDate, rtvLeft, rtvMid, rtvRight,
          rtvStartDate, rtvTo, rvDeviceLogList, tvKeyWordSearch);
    }
    // Only a break reaches this point, so id is always a lookup that returned null, converted to
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
