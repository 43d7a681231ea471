/*
 * Binds the fragment_device_run_status layout to typed, final view fields. Both inflate overloads
 * end in bind. bind finds eight required children under the root by id in a set order and throws
 * on the first one it cannot find. Only when all eight are present does bind call the private
 * constructor, with the root cast to ConstraintLayout. getRoot() returns that same root object.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ajguan.library.EasyRefreshLayout;
import com.iot.potelectric.R;

public final class FragmentDeviceRunStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLastTimeView;

  @NonNull
  public final ConstraintLayout clOverView;

  @NonNull
  public final ConstraintLayout clTextOverView;

  @NonNull
  public final EasyRefreshLayout easyRefreshLayout;

  @NonNull
  public final RecyclerView rvTextWorkState;

  @NonNull
  public final RecyclerView rvWorkState;

  /**
   * Typed as the framework ScrollView. The generic lookup casts to the declared type, so the view
   * with this id must really be a ScrollView, or bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvLastTimeValue;

  /**
   * Called only from bind after all lookups succeed. It stores the references without further
   * checks.
   */
  private FragmentDeviceRunStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLastTimeView, @NonNull ConstraintLayout clOverView,
      @NonNull ConstraintLayout clTextOverView, @NonNull EasyRefreshLayout easyRefreshLayout,
      @NonNull RecyclerView rvTextWorkState, @NonNull RecyclerView rvWorkState,
      @NonNull ScrollView scrollView, @NonNull TextView tvLastTimeValue) {
    this.rootView = rootView;
    this.clLastTimeView = clLastTimeView;
    this.clOverView = clOverView;
    this.clTextOverView = clTextOverView;
    this.easyRefreshLayout = easyRefreshLayout;
    this.rvTextWorkState = rvTextWorkState;
    this.rvWorkState = rvWorkState;
    this.scrollView = scrollView;
    this.tvLastTimeValue = tvLastTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceRunStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceRunStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent passed only for layout params. Attaching is
    // done by hand so that root stays the inflated view, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_device_run_status, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceRunStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both clOverView
      // and scrollView are missing, the message names clOverView, because the search stops at the
      // first miss.
      id = R.id.clLastTimeView;
      ConstraintLayout clLastTimeView = ViewBindings.findChildViewById(rootView, id);
      if (clLastTimeView == null) {
        break missingId;
      }

      id = R.id.clOverView;
      ConstraintLayout clOverView = ViewBindings.findChildViewById(rootView, id);
      if (clOverView == null) {
        break missingId;
      }

      id = R.id.clTextOverView;
      ConstraintLayout clTextOverView = ViewBindings.findChildViewById(rootView, id);
      if (clTextOverView == null) {
        break missingId;
      }

      id = R.id.easyRefreshLayout;
      EasyRefreshLayout easyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (easyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTextWorkState;
      RecyclerView rvTextWorkState = ViewBindings.findChildViewById(rootView, id);
      if (rvTextWorkState == null) {
        break missingId;
      }

      id = R.id.rvWorkState;
      RecyclerView rvWorkState = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkState == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvLastTimeValue;
      TextView tvLastTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeValue == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException if the root is not a ConstraintLayout. The
      // eight lookups above do not check the root's own type.
      return new FragmentDeviceRunStatusBinding((ConstraintLayout) rootView, clLastTimeView,
          clOverView, clTextOverView, easyRefreshLayout, rvTextWorkState, rvWorkState, scrollView,
          tvLastTimeValue);
    }
    // Converts the saved id to its resource name, so the error names the missing view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
