/*
 * Gives typed references to the three required views of the device parameter set layout: a keyword
 * input, a parameter list and a search text view. The inflate overloads inflate the layout and
 * pass the root to bind, which finds each view by id in a fixed order and either builds the
 * binding or throws naming the first view not found.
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

public final class FragmentDeviceParameterSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final RecyclerView rvParameterList;

  @NonNull
  public final TextView tvKeyWordSearch;

  private FragmentDeviceParameterSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etKeyword, @NonNull RecyclerView rvParameterList,
      @NonNull TextView tvKeyWordSearch) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.rvParameterList = rvParameterList;
    this.tvKeyWordSearch = tvKeyWordSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceParameterSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation and attaching happens through addView,
   * so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentDeviceParameterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_parameter_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceParameterSetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id naming the first missing view.
    int id;
    // Example: with etKeyword present and rvParameterList absent, the break leaves id at
    // R.id.rvParameterList and tvKeyWordSearch is never looked up.
    missingId: {
      id = R.id.etKeyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.rvParameterList;
      RecyclerView rvParameterList = ViewBindings.findChildViewById(rootView, id);
      if (rvParameterList == null) {
        break missingId;
      }

      id = R.id.tvKeyWordSearch;
      TextView tvKeyWordSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWordSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new FragmentDeviceParameterSetBinding((ConstraintLayout) rootView, etKeyword,
          rvParameterList, tvKeyWordSearch);
    }
    // Reached only through a break. getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
