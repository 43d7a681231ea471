/*
 * Binds the views of the fragment_device_info layout to typed, final fields so callers can reach
 * them without their own lookups. The inflate overloads build the view tree from that layout and
 * hand its root to bind. bind finds each required child by id and passes all of them, in one fixed
 * order, to the private constructor. getRoot then returns the top ConstraintLayout. If any
 * required view is absent, no binding is built and bind throws an exception naming the missing id.
 * The object only holds view references and keeps no other state.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final and assigned exactly once, so a binding always reflects the single view
 * tree it was built from.
 */
public final class FragmentDeviceInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to this type, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled in bind from the resource id of the same name. Renaming a field
   * therefore means renaming the id in the layout too, or the lookup will fail.
   */
  @NonNull
  public final ConstraintLayout clAlarm;

  @NonNull
  public final ConstraintLayout clDeviceGroupInfo;

  @NonNull
  public final ConstraintLayout clInstallInfo;

  /**
   * The dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider21;

  @NonNull
  public final View divider22;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider24;

  @NonNull
  public final View divider25;

  @NonNull
  public final View divider26;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider31;

  @NonNull
  public final View divider32;

  @NonNull
  public final View divider33;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * bind requires a view of this id to exist under the root. Its type is only checked when the
   * lookup result is assigned to an ImageView.
   */
  @NonNull
  public final ImageView ivDisplayImage;

  @NonNull
  public final ImageView ivEditDevice;

  /**
   * This is a descendant found by id, not the root itself. Scrolling calls on it do not affect the
   * ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The text views mostly come in label and value pairs, plus a few titles and one standalone
   * view. The spellings are kept as they are because they must match the ids.
   */
  @NonNull
  public final TextView tvAddrLable;

  @NonNull
  public final TextView tvAddrValue;

  @NonNull
  public final TextView tvAirCoolerLable;

  @NonNull
  public final TextView tvAirCoolerValue;

  @NonNull
  public final TextView tvAlarmStyle;

  @NonNull
  public final TextView tvColdStorageAreaLable;

  @NonNull
  public final TextView tvColdStorageAreaValue;

  @NonNull
  public final TextView tvCompressorLable;

  @NonNull
  public final TextView tvCompressorValue;

  @NonNull
  public final TextView tvCreateTimeLable;

  @NonNull
  public final TextView tvCreateTimeValue;

  @NonNull
  public final TextView tvCreatorLable;

  @NonNull
  public final TextView tvCreatorValue;

  @NonNull
  public final TextView tvDeviceGroupLable;

  @NonNull
  public final TextView tvDeviceGroupTitle;

  @NonNull
  public final TextView tvDeviceGroupValue;

  @NonNull
  public final TextView tvDeviceIdLable;

  @NonNull
  public final TextView tvDeviceIdValue;

  @NonNull
  public final TextView tvDeviceNameLable;

  @NonNull
  public final TextView tvDeviceNameValue;

  @NonNull
  public final TextView tvElectricControTypeLable;

  @NonNull
  public final TextView tvElectricControTypeValue;

  @NonNull
  public final TextView tvElectricControlLable;

  @NonNull
  public final TextView tvElectricControlValue;

  @NonNull
  public final TextView tvFloorSpaceLable;

  @NonNull
  public final TextView tvFloorSpaceValue;

  @NonNull
  public final TextView tvInstallTitle;

  @NonNull
  public final TextView tvPictureLable;

  @NonNull
  public final TextView tvSupplyVoltageLable;

  @NonNull
  public final TextView tvSupplyVoltageValue;

  /**
   * Many parameters share the type View or TextView. Swapping two of them, here or at the call in
   * bind, would still compile but bind the wrong views, so both argument lists must stay in the
   * same order.
   */
  private FragmentDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlarm, @NonNull ConstraintLayout clDeviceGroupInfo,
      @NonNull ConstraintLayout clInstallInfo, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider21, @NonNull View divider22, @NonNull View divider23,
      @NonNull View divider24, @NonNull View divider25, @NonNull View divider26,
      @NonNull View divider3, @NonNull View divider31, @NonNull View divider32,
      @NonNull View divider33, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull ImageView ivDisplayImage, @NonNull ImageView ivEditDevice,
      @NonNull ScrollView scrollView, @NonNull TextView tvAddrLable, @NonNull TextView tvAddrValue,
      @NonNull TextView tvAirCoolerLable, @NonNull TextView tvAirCoolerValue,
      @NonNull TextView tvAlarmStyle, @NonNull TextView tvColdStorageAreaLable,
      @NonNull TextView tvColdStorageAreaValue, @NonNull TextView tvCompressorLable,
      @NonNull TextView tvCompressorValue, @NonNull TextView tvCreateTimeLable,
      @NonNull TextView tvCreateTimeValue, @NonNull TextView tvCreatorLable,
      @NonNull TextView tvCreatorValue, @NonNull TextView tvDeviceGroupLable,
      @NonNull TextView tvDeviceGroupTitle, @NonNull TextView tvDeviceGroupValue,
      @NonNull TextView tvDeviceIdLable, @NonNull TextView tvDeviceIdValue,
      @NonNull TextView tvDeviceNameLable, @NonNull TextView tvDeviceNameValue,
      @NonNull TextView tvElectricControTypeLable, @NonNull TextView tvElectricControTypeValue,
      @NonNull TextView tvElectricControlLable, @NonNull TextView tvElectricControlValue,
      @NonNull TextView tvFloorSpaceLable, @NonNull TextView tvFloorSpaceValue,
      @NonNull TextView tvInstallTitle, @NonNull TextView tvPictureLable,
      @NonNull TextView tvSupplyVoltageLable, @NonNull TextView tvSupplyVoltageValue) {
    // No null checks are done here. bind reaches this constructor only after every lookup has
    // returned a non-null view.
    this.rootView = rootView;
    this.clAlarm = clAlarm;
    this.clDeviceGroupInfo = clDeviceGroupInfo;
    this.clInstallInfo = clInstallInfo;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider21 = divider21;
    this.divider22 = divider22;
    this.divider23 = divider23;
    this.divider24 = divider24;
    this.divider25 = divider25;
    this.divider26 = divider26;
    this.divider3 = divider3;
    this.divider31 = divider31;
    this.divider32 = divider32;
    this.divider33 = divider33;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.ivDisplayImage = ivDisplayImage;
    this.ivEditDevice = ivEditDevice;
    this.scrollView = scrollView;
    this.tvAddrLable = tvAddrLable;
    this.tvAddrValue = tvAddrValue;
    this.tvAirCoolerLable = tvAirCoolerLable;
    this.tvAirCoolerValue = tvAirCoolerValue;
    this.tvAlarmStyle = tvAlarmStyle;
    this.tvColdStorageAreaLable = tvColdStorageAreaLable;
    this.tvColdStorageAreaValue = tvColdStorageAreaValue;
    this.tvCompressorLable = tvCompressorLable;
    this.tvCompressorValue = tvCompressorValue;
    this.tvCreateTimeLable = tvCreateTimeLable;
    this.tvCreateTimeValue = tvCreateTimeValue;
    this.tvCreatorLable = tvCreatorLable;
    this.tvCreatorValue = tvCreatorValue;
    this.tvDeviceGroupLable = tvDeviceGroupLable;
    this.tvDeviceGroupTitle = tvDeviceGroupTitle;
    this.tvDeviceGroupValue = tvDeviceGroupValue;
    this.tvDeviceIdLable = tvDeviceIdLable;
    this.tvDeviceIdValue = tvDeviceIdValue;
    this.tvDeviceNameLable = tvDeviceNameLable;
    this.tvDeviceNameValue = tvDeviceNameValue;
    this.tvElectricControTypeLable = tvElectricControTypeLable;
    this.tvElectricControTypeValue = tvElectricControTypeValue;
    this.tvElectricControlLable = tvElectricControlLable;
    this.tvElectricControlValue = tvElectricControlValue;
    this.tvFloorSpaceLable = tvFloorSpaceLable;
    this.tvFloorSpaceValue = tvFloorSpaceValue;
    this.tvInstallTitle = tvInstallTitle;
    this.tvPictureLable = tvPictureLable;
    this.tvSupplyVoltageLable = tvSupplyVoltageLable;
    this.tvSupplyVoltageValue = tvSupplyVoltageValue;
  }

  /**
   * Returns the same object that was passed to bind, typed as ConstraintLayout. The ViewBinding
   * interface only promises a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The new tree is not attached anywhere, and the layout params
   * declared on the XML root are not applied because there is no parent to build them.
   */
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. If it is non-null, the inflater uses
   * it to create layout params for the root even when the root is not attached.
   */
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and any attaching is done by hand below. With true,
    // LayoutInflater returns the parent instead of the layout root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_device_info, parent, false);
    // When attachToParent is true and parent is null, the addView call throws NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are resolved only after attaching, so a missing view is reported even though the tree
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up every required view in a fixed order and stops at the first one that is missing. The
   * result is either a fully populated binding or an exception; a partial binding is never
   * returned.
   */
  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // Any break out of this labeled block skips the return at its end and goes to the error code
    // below. That return runs only when every lookup has succeeded.
    missingId: {
      // id is overwritten before each lookup so it always holds the id being searched. For
      // example, if tvDeviceIdValue is absent, id equals R.id.tvDeviceIdValue at the break, and
      // that name ends up in the message.
      id = R.id.clAlarm;
      // The lookup is generic, and its result is cast to the declared local type when assigned. A
      // view with this id but a different class therefore fails with ClassCastException here
      // rather than taking the missing-id path.
      ConstraintLayout clAlarm = ViewBindings.findChildViewById(rootView, id);
      if (clAlarm == null) {
        break missingId;
      }

      id = R.id.clDeviceGroupInfo;
      ConstraintLayout clDeviceGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceGroupInfo == null) {
        break missingId;
      }

      id = R.id.clInstallInfo;
      ConstraintLayout clInstallInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInstallInfo == null) {
        break missingId;
      }

      // The dividers are searched in the order of their fields. divider3 follows divider26, not
      // divider21, so the order is by declaration rather than by number.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider21;
      View divider21 = ViewBindings.findChildViewById(rootView, id);
      if (divider21 == null) {
        break missingId;
      }

      id = R.id.divider22;
      View divider22 = ViewBindings.findChildViewById(rootView, id);
      if (divider22 == null) {
        break missingId;
      }

      id = R.id.divider23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      id = R.id.divider24;
      View divider24 = ViewBindings.findChildViewById(rootView, id);
      if (divider24 == null) {
        break missingId;
      }

      id = R.id.divider25;
      View divider25 = ViewBindings.findChildViewById(rootView, id);
      if (divider25 == null) {
        break missingId;
      }

      id = R.id.divider26;
      View divider26 = ViewBindings.findChildViewById(rootView, id);
      if (divider26 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider31;
      View divider31 = ViewBindings.findChildViewById(rootView, id);
      if (divider31 == null) {
        break missingId;
      }

      id = R.id.divider32;
      View divider32 = ViewBindings.findChildViewById(rootView, id);
      if (divider32 == null) {
        break missingId;
      }

      id = R.id.divider33;
      View divider33 = ViewBindings.findChildViewById(rootView, id);
      if (divider33 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      // Image views are resolved after all dividers. If both kinds are missing, the error names
      // the first missing divider.
      id = R.id.ivDisplayImage;
      ImageView ivDisplayImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayImage == null) {
        break missingId;
      }

      id = R.id.ivEditDevice;
      ImageView ivEditDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDevice == null) {
        break missingId;
      }

      // Resolved like any other child. Finding it does not prove that the other views sit inside
      // it; each id is searched from the root.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The text views are checked in field order. Only the first absent one is reported, even if
      // several are missing.
      id = R.id.tvAddrLable;
      TextView tvAddrLable = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrLable == null) {
        break missingId;
      }

      id = R.id.tvAddrValue;
      TextView tvAddrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrValue == null) {
        break missingId;
      }

      id = R.id.tvAirCoolerLable;
      TextView tvAirCoolerLable = ViewBindings.findChildViewById(rootView, id);
      if (tvAirCoolerLable == null) {
        break missingId;
      }

      id = R.id.tvAirCoolerValue;
      TextView tvAirCoolerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAirCoolerValue == null) {
        break missingId;
      }

      id = R.id.tvAlarmStyle;
      TextView tvAlarmStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmStyle == null) {
        break missingId;
      }

      id = R.id.tvColdStorageAreaLable;
      TextView tvColdStorageAreaLable = ViewBindings.findChildViewById(rootView, id);
      if (tvColdStorageAreaLable == null) {
        break missingId;
      }

      id = R.id.tvColdStorageAreaValue;
      TextView tvColdStorageAreaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvColdStorageAreaValue == null) {
        break missingId;
      }

      id = R.id.tvCompressorLable;
      TextView tvCompressorLable = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressorLable == null) {
        break missingId;
      }

      id = R.id.tvCompressorValue;
      TextView tvCompressorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressorValue == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeLable;
      TextView tvCreateTimeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeLable == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeValue;
      TextView tvCreateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeValue == null) {
        break missingId;
      }

      id = R.id.tvCreatorLable;
      TextView tvCreatorLable = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorLable == null) {
        break missingId;
      }

      id = R.id.tvCreatorValue;
      TextView tvCreatorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorValue == null) {
        break missingId;
      }

      id = R.id.tvDeviceGroupLable;
      TextView tvDeviceGroupLable = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGroupLable == null) {
        break missingId;
      }

      // The title view sits between the label and value of the same pair, so a missing title is
      // reported before a missing group value.
      id = R.id.tvDeviceGroupTitle;
      TextView tvDeviceGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceGroupValue;
      TextView tvDeviceGroupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGroupValue == null) {
        break missingId;
      }

      id = R.id.tvDeviceIdLable;
      TextView tvDeviceIdLable = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdLable == null) {
        break missingId;
      }

      id = R.id.tvDeviceIdValue;
      TextView tvDeviceIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdValue == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameLable;
      TextView tvDeviceNameLable = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameLable == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameValue;
      TextView tvDeviceNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameValue == null) {
        break missingId;
      }

      id = R.id.tvElectricControTypeLable;
      TextView tvElectricControTypeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricControTypeLable == null) {
        break missingId;
      }

      id = R.id.tvElectricControTypeValue;
      TextView tvElectricControTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricControTypeValue == null) {
        break missingId;
      }

      id = R.id.tvElectricControlLable;
      TextView tvElectricControlLable = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricControlLable == null) {
        break missingId;
      }

      id = R.id.tvElectricControlValue;
      TextView tvElectricControlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricControlValue == null) {
        break missingId;
      }

      id = R.id.tvFloorSpaceLable;
      TextView tvFloorSpaceLable = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorSpaceLable == null) {
        break missingId;
      }

      id = R.id.tvFloorSpaceValue;
      TextView tvFloorSpaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorSpaceValue == null) {
        break missingId;
      }

      id = R.id.tvInstallTitle;
      TextView tvInstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallTitle == null) {
        break missingId;
      }

      id = R.id.tvPictureLable;
      TextView tvPictureLable = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureLable == null) {
        break missingId;
      }

      id = R.id.tvSupplyVoltageLable;
      TextView tvSupplyVoltageLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyVoltageLable == null) {
        break missingId;
      }

      // Last lookup. Once this check passes, every local passed to the constructor below is
      // non-null.
      id = R.id.tvSupplyVoltageValue;
      TextView tvSupplyVoltageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyVoltageValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all child lookups have succeeded. A wrong
      // root type therefore surfaces as ClassCastException, and only when no child is missing.
      return new FragmentDeviceInfoBinding((ConstraintLayout) rootView, clAlarm, clDeviceGroupInfo,
          clInstallInfo, divider1, divider2, divider21, divider22, divider23, divider24, divider25,
          divider26, divider3, divider31, divider32, divider33, divider4, divider5, divider6,
          ivDisplayImage, ivEditDevice, scrollView, tvAddrLable, tvAddrValue, tvAirCoolerLable,
          tvAirCoolerValue, tvAlarmStyle, tvColdStorageAreaLable, tvColdStorageAreaValue,
          tvCompressorLable, tvCompressorValue, tvCreateTimeLable, tvCreateTimeValue, tvCreatorLable,
          tvCreatorValue, tvDeviceGroupLable, tvDeviceGroupTitle, tvDeviceGroupValue,
          tvDeviceIdLable, tvDeviceIdValue, tvDeviceNameLable, tvDeviceNameValue,
          tvElectricControTypeLable, tvElectricControTypeValue, tvElectricControlLable,
          tvElectricControlValue, tvFloorSpaceLable, tvFloorSpaceValue, tvInstallTitle,
          tvPictureLable, tvSupplyVoltageLable, tvSupplyVoltageValue);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with null fields, which matches the
    // NonNull annotations on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
