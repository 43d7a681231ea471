/*
 * Binds the item_devcie_table layout: a root ConstraintLayout with eleven TextViews exposed as
 * public final fields. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an already inflated root to bind. Either way bind resolves all eleven ids in a fixed order
 * and hands them to the private constructor, so an instance exists only when every view was found.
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

public final class ItemDevcieTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHuaShuangWenDu;

  @NonNull
  public final TextView tvLengNingWenDu;

  @NonNull
  public final TextView tvPingJunWenDu;

  @NonNull
  public final TextView tvResultLable;

  @NonNull
  public final TextView tvResultValue;

  @NonNull
  public final TextView tvShijian;

  @NonNull
  public final TextView tvTimeLable;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvXinHaoQiangDu;

  @NonNull
  public final TextView tvYaJiPingJunDianLiu;

  @NonNull
  public final TextView tvYunXingShiJian;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is non-null once set.
   */
  private ItemDevcieTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHuaShuangWenDu, @NonNull TextView tvLengNingWenDu,
      @NonNull TextView tvPingJunWenDu, @NonNull TextView tvResultLable,
      @NonNull TextView tvResultValue, @NonNull TextView tvShijian, @NonNull TextView tvTimeLable,
      @NonNull TextView tvTimeValue, @NonNull TextView tvXinHaoQiangDu,
      @NonNull TextView tvYaJiPingJunDianLiu, @NonNull TextView tvYunXingShiJian) {
    this.rootView = rootView;
    this.tvHuaShuangWenDu = tvHuaShuangWenDu;
    this.tvLengNingWenDu = tvLengNingWenDu;
    this.tvPingJunWenDu = tvPingJunWenDu;
    this.tvResultLable = tvResultLable;
    this.tvResultValue = tvResultValue;
    this.tvShijian = tvShijian;
    this.tvTimeLable = tvTimeLable;
    this.tvTimeValue = tvTimeValue;
    this.tvXinHaoQiangDu = tvXinHaoQiangDu;
    this.tvYaJiPingJunDianLiu = tvYaJiPingJunDianLiu;
    this.tvYunXingShiJian = tvYunXingShiJian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevcieTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevcieTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added afterwards
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_devcie_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevcieTableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup sets id before the search, so a break leaves id pointing at the view that was
    // not found. With several views missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.tvHuaShuangWenDu;
      // findChildViewById searches the root's descendants. The generic result is cast to TextView
      // on assignment, so a view with this id but of another type throws ClassCastException rather
      // than breaking out.
      TextView tvHuaShuangWenDu = ViewBindings.findChildViewById(rootView, id);
      if (tvHuaShuangWenDu == null) {
        break missingId;
      }

      id = R.id.tvLengNingWenDu;
      TextView tvLengNingWenDu = ViewBindings.findChildViewById(rootView, id);
      if (tvLengNingWenDu == null) {
        break missingId;
      }

      id = R.id.tvPingJunWenDu;
      TextView tvPingJunWenDu = ViewBindings.findChildViewById(rootView, id);
      if (tvPingJunWenDu == null) {
        break missingId;
      }

      id = R.id.tvResultLable;
      TextView tvResultLable = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLable == null) {
        break missingId;
      }

      id = R.id.tvResultValue;
      TextView tvResultValue = ViewBindings.findChildViewById(rootView, id);
      if (tvResultValue == null) {
        break missingId;
      }

      id = R.id.tvShijian;
      TextView tvShijian = ViewBindings.findChildViewById(rootView, id);
      if (tvShijian == null) {
        break missingId;
      }

      id = R.id.tvTimeLable;
      TextView tvTimeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLable == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tvXinHaoQiangDu;
      TextView tvXinHaoQiangDu = ViewBindings.findChildViewById(rootView, id);
      if (tvXinHaoQiangDu == null) {
        break missingId;
      }

      id = R.id.tvYaJiPingJunDianLiu;
      TextView tvYaJiPingJunDianLiu = ViewBindings.findChildViewById(rootView, id);
      if (tvYaJiPingJunDianLiu == null) {
        break missingId;
      }

      id = R.id.tvYunXingShiJian;
      TextView tvYunXingShiJian = ViewBindings.findChildViewById(rootView, id);
      if (tvYunXingShiJian == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ItemDevcieTableBinding((ConstraintLayout) rootView, tvHuaShuangWenDu,
          tvLengNingWenDu, tvPingJunWenDu, tvResultLable, tvResultValue, tvShijian, tvTimeLable,
          tvTimeValue, tvXinHaoQiangDu, tvYaJiPingJunDianLiu, tvYunXingShiJian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
