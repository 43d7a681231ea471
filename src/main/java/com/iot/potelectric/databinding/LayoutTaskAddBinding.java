/*
 * Gives a screen typed access to the controls of the task-add layout after inflation, so no other
 * code has to look these views up itself. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up every child id in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find. Because the constructor is
 * private and is reached only after all lookups succeed, each public field is set once and is
 * never null afterwards.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;

public final class LayoutTaskAddBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clSecond;

  /**
   * Typed as plain View, so callers get only the base View API for this divider.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RadioGroup gpCmdType;

  @NonNull
  public final RadioGroup gpTaskState;

  /**
   * A ConstraintLayout Guideline serves as a positioning anchor for constraints rather than as
   * visible content.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivAddCmd;

  @NonNull
  public final ImageView ivSelectAction;

  @NonNull
  public final ImageView ivSelectTime;

  @NonNull
  public final ImageView ivSelectValue;

  @NonNull
  public final RadioButton rbActionType;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbPropertyType;

  @NonNull
  public final RadioButton rbStop;

  @NonNull
  public final RecyclerView rvJobRun;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOptTitleTip;

  @NonNull
  public final TextView tvOptTypeNameTip;

  @NonNull
  public final TextView tvOptTypeTip;

  @NonNull
  public final TextView tvOptTypeValueTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectAction;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvSelectValue;

  @NonNull
  public final TextView tvTaskNameTip;

  /**
   * Declared as EditText although it shares the tv prefix with the TextView fields, so callers can
   * read and change its editable text.
   */
  @NonNull
  public final EditText tvTaskNameValue;

  @NonNull
  public final TextView tvTaskStartTime;

  @NonNull
  public final TextView tvTaskState;

  @NonNull
  public final TextView tvTaskWeek;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView tvUpdateSave;

  @NonNull
  public final ViewToolBar viewToolBar;

  /**
   * Parameters follow field declaration order, and bind passes its views by position, so two views
   * of the same type swapped in that call would compile but bind to the wrong fields.
   */
  private LayoutTaskAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFirst, @NonNull ConstraintLayout clSecond, @NonNull View divider1,
      @NonNull View divider2, @NonNull RadioGroup gpCmdType, @NonNull RadioGroup gpTaskState,
      @NonNull Guideline guideline1, @NonNull ImageView ivAddCmd,
      @NonNull ImageView ivSelectAction, @NonNull ImageView ivSelectTime,
      @NonNull ImageView ivSelectValue, @NonNull RadioButton rbActionType,
      @NonNull RadioButton rbNormal, @NonNull RadioButton rbPropertyType,
      @NonNull RadioButton rbStop, @NonNull RecyclerView rvJobRun, @NonNull RecyclerView rvWeek,
      @NonNull ScrollView scrollView, @NonNull TextView tvDelete, @NonNull TextView tvOptTitleTip,
      @NonNull TextView tvOptTypeNameTip, @NonNull TextView tvOptTypeTip,
      @NonNull TextView tvOptTypeValueTip, @NonNull TextView tvSave,
      @NonNull TextView tvSelectAction, @NonNull TextView tvSelectTime,
      @NonNull TextView tvSelectValue, @NonNull TextView tvTaskNameTip,
      @NonNull EditText tvTaskNameValue, @NonNull TextView tvTaskStartTime,
      @NonNull TextView tvTaskState, @NonNull TextView tvTaskWeek, @NonNull TextView tvTitleTip,
      @NonNull TextView tvUpdateSave, @NonNull ViewToolBar viewToolBar) {
    this.rootView = rootView;
    this.clFirst = clFirst;
    this.clSecond = clSecond;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.gpCmdType = gpCmdType;
    this.gpTaskState = gpTaskState;
    this.guideline1 = guideline1;
    this.ivAddCmd = ivAddCmd;
    this.ivSelectAction = ivSelectAction;
    this.ivSelectTime = ivSelectTime;
    this.ivSelectValue = ivSelectValue;
    this.rbActionType = rbActionType;
    this.rbNormal = rbNormal;
    this.rbPropertyType = rbPropertyType;
    this.rbStop = rbStop;
    this.rvJobRun = rvJobRun;
    this.rvWeek = rvWeek;
    this.scrollView = scrollView;
    this.tvDelete = tvDelete;
    this.tvOptTitleTip = tvOptTitleTip;
    this.tvOptTypeNameTip = tvOptTypeNameTip;
    this.tvOptTypeTip = tvOptTypeTip;
    this.tvOptTypeValueTip = tvOptTypeValueTip;
    this.tvSave = tvSave;
    this.tvSelectAction = tvSelectAction;
    this.tvSelectTime = tvSelectTime;
    this.tvSelectValue = tvSelectValue;
    this.tvTaskNameTip = tvTaskNameTip;
    this.tvTaskNameValue = tvTaskNameValue;
    this.tvTaskStartTime = tvTaskStartTime;
    this.tvTaskState = tvTaskState;
    this.tvTaskWeek = tvTaskWeek;
    this.tvTitleTip = tvTitleTip;
    this.tvUpdateSave = tvUpdateSave;
    this.viewToolBar = viewToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams for the root; those are left to
    // whichever container adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does that, so the returned view
    // is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.layout_task_add, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskAddBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Each step stores the id first and then looks it up, so when the block is left early, id
    // still holds the view that was absent, and the lookups after it never run.
    missingId: {
      id = R.id.clFirst;
      // The generic lookup result is cast implicitly to ConstraintLayout; a view with this id of
      // another class throws ClassCastException and never reaches the missing-id message.
      ConstraintLayout clFirst = ViewBindings.findChildViewById(rootView, id);
      if (clFirst == null) {
        break missingId;
      }

      id = R.id.clSecond;
      ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Because the result is assigned to View, this lookup can fail only by absence, never by
      // type.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.gpCmdType;
      RadioGroup gpCmdType = ViewBindings.findChildViewById(rootView, id);
      if (gpCmdType == null) {
        break missingId;
      }

      id = R.id.gpTaskState;
      RadioGroup gpTaskState = ViewBindings.findChildViewById(rootView, id);
      if (gpTaskState == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // A view with this id that is not a Guideline fails the implicit cast here.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivAddCmd;
      ImageView ivAddCmd = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCmd == null) {
        break missingId;
      }

      id = R.id.ivSelectAction;
      ImageView ivSelectAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAction == null) {
        break missingId;
      }

      id = R.id.ivSelectTime;
      ImageView ivSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTime == null) {
        break missingId;
      }

      id = R.id.ivSelectValue;
      ImageView ivSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectValue == null) {
        break missingId;
      }

      id = R.id.rbActionType;
      // For example, if rbActionType and rbStop are both missing, the block exits here and the
      // message names rbActionType, since rbStop is checked later.
      RadioButton rbActionType = ViewBindings.findChildViewById(rootView, id);
      if (rbActionType == null) {
        break missingId;
      }

      id = R.id.rbNormal;
      RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rbPropertyType;
      RadioButton rbPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (rbPropertyType == null) {
        break missingId;
      }

      id = R.id.rbStop;
      RadioButton rbStop = ViewBindings.findChildViewById(rootView, id);
      if (rbStop == null) {
        break missingId;
      }

      id = R.id.rvJobRun;
      // findChildViewById searches the root's descendants, so this RecyclerView may sit inside a
      // nested section rather than directly under the root.
      RecyclerView rvJobRun = ViewBindings.findChildViewById(rootView, id);
      if (rvJobRun == null) {
        break missingId;
      }

      id = R.id.rvWeek;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Each lookup returns a single view per id, so an id reused elsewhere in the layout would
      // leave one of its views unreachable through this binding.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      // tvDelete is the first text control checked, so when several text views are missing, it is
      // the one reported.
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvOptTitleTip;
      TextView tvOptTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOptTitleTip == null) {
        break missingId;
      }

      id = R.id.tvOptTypeNameTip;
      TextView tvOptTypeNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOptTypeNameTip == null) {
        break missingId;
      }

      id = R.id.tvOptTypeTip;
      TextView tvOptTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOptTypeTip == null) {
        break missingId;
      }

      id = R.id.tvOptTypeValueTip;
      TextView tvOptTypeValueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOptTypeValueTip == null) {
        break missingId;
      }

      id = R.id.tvSave;
      // tvSave and tvUpdateSave are independent lookups; the binding holds both and does not
      // change the visibility of either.
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSelectAction;
      TextView tvSelectAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAction == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tvSelectValue;
      TextView tvSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectValue == null) {
        break missingId;
      }

      id = R.id.tvTaskNameTip;
      TextView tvTaskNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNameTip == null) {
        break missingId;
      }

      id = R.id.tvTaskNameValue;
      // The implicit cast here is to EditText, so a plain TextView carrying this id would throw
      // ClassCastException.
      EditText tvTaskNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNameValue == null) {
        break missingId;
      }

      id = R.id.tvTaskStartTime;
      TextView tvTaskStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStartTime == null) {
        break missingId;
      }

      id = R.id.tvTaskState;
      // Each failed check jumps straight to the code after the labelled block; nothing already
      // found is kept or returned.
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      id = R.id.tvTaskWeek;
      TextView tvTaskWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskWeek == null) {
        break missingId;
      }

      id = R.id.tvTitleTip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.tvUpdateSave;
      TextView tvUpdateSave = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSave == null) {
        break missingId;
      }

      id = R.id.viewToolBar;
      // ViewToolBar is an app class; the cast to it succeeds only for that class or a subclass.
      ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolBar == null) {
        break missingId;
      }

      // Reached only when no lookup failed; the cast of rootView to ConstraintLayout happens here,
      // so a root of another type passes every child check and then throws ClassCastException.
      return new LayoutTaskAddBinding((ConstraintLayout) rootView, clFirst, clSecond, divider1,
          divider2, gpCmdType, gpTaskState, guideline1, ivAddCmd, ivSelectAction, ivSelectTime,
          ivSelectValue, rbActionType, rbNormal, rbPropertyType, rbStop, rvJobRun, rvWeek,
          scrollView, tvDelete, tvOptTitleTip, tvOptTypeNameTip, tvOptTypeTip, tvOptTypeValueTip,
          tvSave, tvSelectAction, tvSelectTime, tvSelectValue, tvTaskNameTip, tvTaskNameValue,
          tvTaskStartTime, tvTaskState, tvTaskWeek, tvTitleTip, tvUpdateSave, viewToolBar);
    }
    // getResourceName turns the integer id into a package:type/entry string, and it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name; for example, when tvDelete is the first
    // absent view, the text after the colon is tvDelete's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
