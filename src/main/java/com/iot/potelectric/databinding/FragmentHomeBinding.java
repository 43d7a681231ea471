/*
 * Binds the home screen layout to typed view references. The inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind looks up twenty-seven required views by
 * id and passes them, with the root, to the private constructor. Every field is final and set
 * once, so an instance always points at one fixed view tree. A layout lacking any of the ids makes
 * bind throw instead of returning a partly filled binding, so callers never see a null field.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ajguan.library.EasyRefreshLayout;
import com.baidu.mapapi.map.MapView;
import com.github.mikephil.charting.charts.PieChart;
import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.CircularProgressBar;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.ruffian.library.RTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, while the child
   * views below are public for direct use.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Map view from the layout. The binding only holds the reference and makes no calls on it.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ConstraintLayout clMapStatistic;

  /**
   * cpbFirst, cpbFour, cpbSecond and cpbThird are declared in alphabetical order, not numeric
   * order. Match them by name, never by position.
   */
  @NonNull
  public final CircularProgressBar cpbFirst;

  @NonNull
  public final CircularProgressBar cpbFour;

  @NonNull
  public final CircularProgressBar cpbSecond;

  @NonNull
  public final CircularProgressBar cpbThird;

  @NonNull
  public final EasyRefreshLayout easyRefreshLayout;

  @NonNull
  public final EditText etKeyword;

  /**
   * Group is a ConstraintLayout helper that references other views. Setting a Group's visibility
   * changes every view it references, so callers can show or hide a set of views with one call.
   */
  @NonNull
  public final Group groupAddDevice;

  @NonNull
  public final Group groupDeviceList;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivNoDevice;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rcDeviceList;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAddDeviceTip;

  @NonNull
  public final TextView tvDeviceList;

  @NonNull
  public final TextView tvFirstTip;

  @NonNull
  public final TextView tvFourTip;

  /**
   * Typed as RTextView rather than TextView. bind assigns the found view to exactly this type, so
   * a view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final RTextView tvGroupName;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSecondTip;

  @NonNull
  public final TextView tvThirdTip;

  @NonNull
  public final ViewToolBar viewToolBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   * Parameters follow the field order exactly. Adding a view means changing the parameter list,
   * the assignments and the call in bind together.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull MapView bmapView,
      @NonNull ConstraintLayout clMapStatistic, @NonNull CircularProgressBar cpbFirst,
      @NonNull CircularProgressBar cpbFour, @NonNull CircularProgressBar cpbSecond,
      @NonNull CircularProgressBar cpbThird, @NonNull EasyRefreshLayout easyRefreshLayout,
      @NonNull EditText etKeyword, @NonNull Group groupAddDevice, @NonNull Group groupDeviceList,
      @NonNull ImageView ivAddDevice, @NonNull ImageView ivDown, @NonNull ImageView ivGroup,
      @NonNull ImageView ivNoDevice, @NonNull ImageView ivUp, @NonNull PieChart pieChart,
      @NonNull RecyclerView rcDeviceList, @NonNull Space space, @NonNull TextView tvAddDeviceTip,
      @NonNull TextView tvDeviceList, @NonNull TextView tvFirstTip, @NonNull TextView tvFourTip,
      @NonNull RTextView tvGroupName, @NonNull TextView tvSearch, @NonNull TextView tvSecondTip,
      @NonNull TextView tvThirdTip, @NonNull ViewToolBar viewToolBar) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.clMapStatistic = clMapStatistic;
    this.cpbFirst = cpbFirst;
    this.cpbFour = cpbFour;
    this.cpbSecond = cpbSecond;
    this.cpbThird = cpbThird;
    this.easyRefreshLayout = easyRefreshLayout;
    this.etKeyword = etKeyword;
    this.groupAddDevice = groupAddDevice;
    this.groupDeviceList = groupDeviceList;
    this.ivAddDevice = ivAddDevice;
    this.ivDown = ivDown;
    this.ivGroup = ivGroup;
    this.ivNoDevice = ivNoDevice;
    this.ivUp = ivUp;
    this.pieChart = pieChart;
    this.rcDeviceList = rcDeviceList;
    this.space = space;
    this.tvAddDeviceTip = tvAddDeviceTip;
    this.tvDeviceList = tvDeviceList;
    this.tvFirstTip = tvFirstTip;
    this.tvFourTip = tvFourTip;
    this.tvGroupName = tvGroupName;
    this.tvSearch = tvSearch;
    this.tvSecondTip = tvSecondTip;
    this.tvThirdTip = tvThirdTip;
    this.viewToolBar = viewToolBar;
  }

  /**
   * Returns the view that was passed to bind, stored at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when a parent is given. The parent still supplies layout
   * params, and the inflater returns the layout's own root rather than the parent, which is the
   * view bind needs. When attachToParent is true the root is added by hand, so parent must then be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in field order, and the first id not found ends the search. The error
   * therefore names only that one view, even if others are also absent. Example: if clMapStatistic
   * is missing, id holds R.id.clMapStatistic when the break runs, and none of the later lookups
   * happen.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.bmapView;
      // findChildViewById searches the root's descendants, not the root itself. The result is
      // assigned to MapView, so a view of another class under this id fails with
      // ClassCastException rather than with the missing-view error.
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.clMapStatistic;
      ConstraintLayout clMapStatistic = ViewBindings.findChildViewById(rootView, id);
      if (clMapStatistic == null) {
        break missingId;
      }

      id = R.id.cpbFirst;
      CircularProgressBar cpbFirst = ViewBindings.findChildViewById(rootView, id);
      if (cpbFirst == null) {
        break missingId;
      }

      id = R.id.cpbFour;
      CircularProgressBar cpbFour = ViewBindings.findChildViewById(rootView, id);
      if (cpbFour == null) {
        break missingId;
      }

      id = R.id.cpbSecond;
      CircularProgressBar cpbSecond = ViewBindings.findChildViewById(rootView, id);
      if (cpbSecond == null) {
        break missingId;
      }

      id = R.id.cpbThird;
      CircularProgressBar cpbThird = ViewBindings.findChildViewById(rootView, id);
      if (cpbThird == null) {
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

      id = R.id.groupAddDevice;
      Group groupAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (groupAddDevice == null) {
        break missingId;
      }

      id = R.id.groupDeviceList;
      Group groupDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (groupDeviceList == null) {
        break missingId;
      }

      id = R.id.ivAddDevice;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.ivNoDevice;
      ImageView ivNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDevice == null) {
        break missingId;
      }

      id = R.id.ivUp;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rcDeviceList;
      RecyclerView rcDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rcDeviceList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvAddDeviceTip;
      TextView tvAddDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceTip == null) {
        break missingId;
      }

      id = R.id.tvDeviceList;
      TextView tvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceList == null) {
        break missingId;
      }

      id = R.id.tvFirstTip;
      TextView tvFirstTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTip == null) {
        break missingId;
      }

      id = R.id.tvFourTip;
      TextView tvFourTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFourTip == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      RTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSecondTip;
      TextView tvSecondTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTip == null) {
        break missingId;
      }

      id = R.id.tvThirdTip;
      TextView tvThirdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTip == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups found a view. The root is cast to
      // ConstraintLayout, so a root of any other class fails here with ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bmapView, clMapStatistic,
          cpbFirst, cpbFour, cpbSecond, cpbThird, easyRefreshLayout, etKeyword, groupAddDevice,
          groupDeviceList, ivAddDevice, ivDown, ivGroup, ivNoDevice, ivUp, pieChart, rcDeviceList,
          space, tvAddDeviceTip, tvDeviceList, tvFirstTip, tvFourTip, tvGroupName, tvSearch,
          tvSecondTip, tvThirdTip, viewToolBar);
    }
    // Reached only through a break, where id still holds the id of the failing lookup.
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This propagates out of bind and both inflate overloads, and no binding is created. When
    // inflate was called with attachToParent true, the new tree has already been added to parent
    // by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
