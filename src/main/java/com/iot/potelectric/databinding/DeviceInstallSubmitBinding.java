/*
 * Gives a screen typed, non-null handles to the twenty-seven child views of the
 * device_install_submit layout and to its ConstraintLayout root. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind directly on a
 * view tree they already hold. bind looks up each child by its resource ID in a fixed order. It
 * builds the object through the private constructor only after every lookup has succeeded, and the
 * first ID that finds nothing aborts with a NullPointerException naming that ID. The resulting
 * object holds nothing but these final references.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;

public final class DeviceInstallSubmitBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the very view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine EditText fields are public and final, so callers read and set their text directly;
   * none can be null because bind refuses to construct the binding if any lookup fails.
   */
  @NonNull
  public final EditText etAddr;

  @NonNull
  public final EditText etAirCooler;

  @NonNull
  public final EditText etColdStorageArea;

  @NonNull
  public final EditText etCompressor;

  @NonNull
  public final EditText etElectricControlPanel;

  @NonNull
  public final EditText etFloorSpace;

  @NonNull
  public final EditText etGroup;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSupplyVoltage;

  /**
   * Both ImageView fields are found by ID like the text fields, so removing either from the layout
   * makes bind throw rather than leaving a null field.
   */
  @NonNull
  public final ImageView ivDisplayImage;

  @NonNull
  public final ImageView ivSelectAddr;

  /**
   * A ScrollView that is a descendant of the root, not the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Each TextView is bound independently of the EditText with the matching suffix; bind checks all
   * of them, so every one must exist in the layout even if a screen never touches it.
   */
  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAirCooler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvColdStorageArea;

  @NonNull
  public final TextView tvCompressor;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDisplayImage;

  @NonNull
  public final TextView tvElectricControlPanel;

  @NonNull
  public final TextView tvFloorSpace;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSupplyVoltage;

  /**
   * Looked up through the same generic call as the platform widgets; if the view under this ID is
   * not a ViewToolBar, the assignment in bind throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final ViewToolBar viewToolBar;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * every argument for null; parameters follow the field order.
   */
  private DeviceInstallSubmitBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAddr,
      @NonNull EditText etAirCooler, @NonNull EditText etColdStorageArea,
      @NonNull EditText etCompressor, @NonNull EditText etElectricControlPanel,
      @NonNull EditText etFloorSpace, @NonNull EditText etGroup, @NonNull EditText etName,
      @NonNull EditText etSupplyVoltage, @NonNull ImageView ivDisplayImage,
      @NonNull ImageView ivSelectAddr, @NonNull ScrollView scrollView, @NonNull TextView tvAddr,
      @NonNull TextView tvAirCooler, @NonNull TextView tvCancel,
      @NonNull TextView tvColdStorageArea, @NonNull TextView tvCompressor,
      @NonNull TextView tvConfirm, @NonNull TextView tvDefault, @NonNull TextView tvDisplayImage,
      @NonNull TextView tvElectricControlPanel, @NonNull TextView tvFloorSpace,
      @NonNull TextView tvGroup, @NonNull TextView tvName, @NonNull TextView tvSelect,
      @NonNull TextView tvSupplyVoltage, @NonNull ViewToolBar viewToolBar) {
    this.rootView = rootView;
    this.etAddr = etAddr;
    this.etAirCooler = etAirCooler;
    this.etColdStorageArea = etColdStorageArea;
    this.etCompressor = etCompressor;
    this.etElectricControlPanel = etElectricControlPanel;
    this.etFloorSpace = etFloorSpace;
    this.etGroup = etGroup;
    this.etName = etName;
    this.etSupplyVoltage = etSupplyVoltage;
    this.ivDisplayImage = ivDisplayImage;
    this.ivSelectAddr = ivSelectAddr;
    this.scrollView = scrollView;
    this.tvAddr = tvAddr;
    this.tvAirCooler = tvAirCooler;
    this.tvCancel = tvCancel;
    this.tvColdStorageArea = tvColdStorageArea;
    this.tvCompressor = tvCompressor;
    this.tvConfirm = tvConfirm;
    this.tvDefault = tvDefault;
    this.tvDisplayImage = tvDisplayImage;
    this.tvElectricControlPanel = tvElectricControlPanel;
    this.tvFloorSpace = tvFloorSpace;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
    this.tvSupplyVoltage = tvSupplyVoltage;
    this.viewToolBar = viewToolBar;
  }

  /**
   * Returns the stored reference, not a copy, so attaching this root to a window or parent
   * attaches every bound child with it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not turned into LayoutParams
   * and the view stays detached until the caller adds it.
   */
  @NonNull
  public static DeviceInstallSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInstallSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so it can build
    // LayoutParams. When attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.device_install_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DeviceInstallSubmitBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed.
    int id;
    // Each step sets id, searches the root's descendants and breaks out on null, skipping the
    // return. Example: if etAddr and etAirCooler are found but etColdStorageArea is not, id is
    // left at R.id.etColdStorageArea, no later lookups run, and the exception names that ID.
    missingId: {
      id = R.id.etAddr;
      EditText etAddr = ViewBindings.findChildViewById(rootView, id);
      if (etAddr == null) {
        break missingId;
      }

      id = R.id.etAirCooler;
      EditText etAirCooler = ViewBindings.findChildViewById(rootView, id);
      if (etAirCooler == null) {
        break missingId;
      }

      id = R.id.etColdStorageArea;
      EditText etColdStorageArea = ViewBindings.findChildViewById(rootView, id);
      if (etColdStorageArea == null) {
        break missingId;
      }

      id = R.id.etCompressor;
      EditText etCompressor = ViewBindings.findChildViewById(rootView, id);
      if (etCompressor == null) {
        break missingId;
      }

      id = R.id.etElectricControlPanel;
      EditText etElectricControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (etElectricControlPanel == null) {
        break missingId;
      }

      id = R.id.etFloorSpace;
      EditText etFloorSpace = ViewBindings.findChildViewById(rootView, id);
      if (etFloorSpace == null) {
        break missingId;
      }

      id = R.id.etGroup;
      EditText etGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etSupplyVoltage;
      EditText etSupplyVoltage = ViewBindings.findChildViewById(rootView, id);
      if (etSupplyVoltage == null) {
        break missingId;
      }

      id = R.id.ivDisplayImage;
      ImageView ivDisplayImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayImage == null) {
        break missingId;
      }

      id = R.id.ivSelectAddr;
      ImageView ivSelectAddr = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAddr == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tvAirCooler;
      TextView tvAirCooler = ViewBindings.findChildViewById(rootView, id);
      if (tvAirCooler == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvColdStorageArea;
      TextView tvColdStorageArea = ViewBindings.findChildViewById(rootView, id);
      if (tvColdStorageArea == null) {
        break missingId;
      }

      id = R.id.tvCompressor;
      TextView tvCompressor = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressor == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvDisplayImage;
      TextView tvDisplayImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayImage == null) {
        break missingId;
      }

      id = R.id.tvElectricControlPanel;
      TextView tvElectricControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricControlPanel == null) {
        break missingId;
      }

      id = R.id.tvFloorSpace;
      TextView tvFloorSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorSpace == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSupplyVoltage;
      TextView tvSupplyVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyVoltage == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here, after every child was already found.
      return new DeviceInstallSubmitBinding((ConstraintLayout) rootView, etAddr, etAirCooler,
          etColdStorageArea, etCompressor, etElectricControlPanel, etFloorSpace, etGroup, etName,
          etSupplyVoltage, ivDisplayImage, ivSelectAddr, scrollView, tvAddr, tvAirCooler, tvCancel,
          tvColdStorageArea, tvCompressor, tvConfirm, tvDefault, tvDisplayImage,
          tvElectricControlPanel, tvFloorSpace, tvGroup, tvName, tvSelect, tvSupplyVoltage,
          viewToolBar);
    }
    // Turns the numeric ID into its package:type/entry name, such as
    // com.iot.potelectric:id/etName, so the message points to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch; the layout file and this class must be
    // kept in step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
