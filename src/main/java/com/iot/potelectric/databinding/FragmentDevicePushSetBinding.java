/*
 * Binds the views of the layout fragment_device_push_set to typed, non-null fields so callers can
 * reach each widget without repeated lookups. Control always ends in bind: the two inflate
 * overloads create the view tree and pass its root there, and a caller holding an already-inflated
 * root can call bind directly. bind looks up each required child by its R.id in a fixed order and
 * stops at the first one absent, throwing with that view's resource name. Only when every lookup
 * succeeds does it call the private constructor, which stores the references; getRoot then hands
 * back the root so a fragment or activity can show it.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.ruffian.library.RTextView;

/**
 * Instances are immutable holders of view references: every field is final and set once in the
 * constructor. The views themselves stay mutable, and a binding is valid only for the view tree it
 * was built from. If the layout is inflated again, bind must be called again.
 */
public final class FragmentDevicePushSetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ConstraintLayout type; bind
   * casts the inflated root to it, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ConstraintLayout clAlarm;

  @NonNull
  public final ConstraintLayout clAlarmPush;

  @NonNull
  public final ConstraintLayout clPushRenSet;

  @NonNull
  public final ConstraintLayout clPushStyle;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider14;

  @NonNull
  public final View divider15;

  @NonNull
  public final View divider16;

  @NonNull
  public final View divider17;

  @NonNull
  public final ImageView ivAlarmLevel;

  @NonNull
  public final ImageView ivAlarmType;

  @NonNull
  public final ImageView ivInterstWeChat;

  @NonNull
  public final ImageView ivPushRepeatCount;

  @NonNull
  public final ImageView ivPushTime;

  @NonNull
  public final ImageView ivPushTimeWork;

  /**
   * The one field typed as the library RTextView rather than a platform TextView; bind's lookup
   * assigns to that type, so the view with id rtCharge must be an RTextView or a subclass.
   */
  @NonNull
  public final RTextView rtCharge;

  @NonNull
  public final TextView rtPushRepeatCount;

  @NonNull
  public final TextView rtPushTime;

  @NonNull
  public final TextView rtPushTimeWork;

  @NonNull
  public final TextView rtvAlarmLevelValue;

  @NonNull
  public final TextView rtvAlarmTypeValue;

  /**
   * The only RecyclerView in the binding; this class sets no adapter or layout manager on it, so
   * whoever uses the binding must do so before items can appear.
   */
  @NonNull
  public final RecyclerView rvPushPerson;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View space;

  /**
   * A platform android.widget.Switch, the one toggle held here; no listener is attached by this
   * class.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView tvAlarmLevelLable;

  @NonNull
  public final TextView tvAlarmPush;

  @NonNull
  public final TextView tvAlarmStyle;

  @NonNull
  public final TextView tvAlarmTypeLable;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInterstWeChat;

  @NonNull
  public final TextView tvInterstWeChatTip;

  @NonNull
  public final TextView tvPushRen;

  @NonNull
  public final TextView tvPushRepeatCount;

  @NonNull
  public final TextView tvPushStyle;

  @NonNull
  public final TextView tvPushSwitch;

  @NonNull
  public final TextView tvPushTime;

  @NonNull
  public final TextView tvSMSTi;

  @NonNull
  public final TextView tvSMSTip;

  @NonNull
  public final TextView tvSMSValue;

  @NonNull
  public final TextView tvVioceTip;

  @NonNull
  public final TextView tvVioceValue;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceTip;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatTip;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked non-null there. The parameter order must match the argument order in bind's final call
   * exactly; several neighbouring parameters share a type, so a swapped pair would compile and
   * silently bind the wrong view to a field.
   */
  private FragmentDevicePushSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAdd,
      @NonNull ConstraintLayout clAlarm, @NonNull ConstraintLayout clAlarmPush,
      @NonNull ConstraintLayout clPushRenSet, @NonNull ConstraintLayout clPushStyle,
      @NonNull View divider10, @NonNull View divider11, @NonNull View divider12,
      @NonNull View divider13, @NonNull View divider14, @NonNull View divider15,
      @NonNull View divider16, @NonNull View divider17, @NonNull ImageView ivAlarmLevel,
      @NonNull ImageView ivAlarmType, @NonNull ImageView ivInterstWeChat,
      @NonNull ImageView ivPushRepeatCount, @NonNull ImageView ivPushTime,
      @NonNull ImageView ivPushTimeWork, @NonNull RTextView rtCharge,
      @NonNull TextView rtPushRepeatCount, @NonNull TextView rtPushTime,
      @NonNull TextView rtPushTimeWork, @NonNull TextView rtvAlarmLevelValue,
      @NonNull TextView rtvAlarmTypeValue, @NonNull RecyclerView rvPushPerson,
      @NonNull ScrollView scrollView, @NonNull View space, @NonNull Switch switch1,
      @NonNull TextView tvAlarmLevelLable, @NonNull TextView tvAlarmPush,
      @NonNull TextView tvAlarmStyle, @NonNull TextView tvAlarmTypeLable, @NonNull TextView tvEmail,
      @NonNull TextView tvInterstWeChat, @NonNull TextView tvInterstWeChatTip,
      @NonNull TextView tvPushRen, @NonNull TextView tvPushRepeatCount,
      @NonNull TextView tvPushStyle, @NonNull TextView tvPushSwitch, @NonNull TextView tvPushTime,
      @NonNull TextView tvSMSTi, @NonNull TextView tvSMSTip, @NonNull TextView tvSMSValue,
      @NonNull TextView tvVioceTip, @NonNull TextView tvVioceValue, @NonNull TextView tvVoice,
      @NonNull TextView tvVoiceTip, @NonNull TextView tvWechat, @NonNull TextView tvWechatTip) {
    // The root is stored apart from the children because it was not found by id: bind receives it
    // directly and casts it.
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clAlarm = clAlarm;
    this.clAlarmPush = clAlarmPush;
    this.clPushRenSet = clPushRenSet;
    this.clPushStyle = clPushStyle;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider14 = divider14;
    this.divider15 = divider15;
    this.divider16 = divider16;
    this.divider17 = divider17;
    this.ivAlarmLevel = ivAlarmLevel;
    this.ivAlarmType = ivAlarmType;
    this.ivInterstWeChat = ivInterstWeChat;
    this.ivPushRepeatCount = ivPushRepeatCount;
    this.ivPushTime = ivPushTime;
    this.ivPushTimeWork = ivPushTimeWork;
    this.rtCharge = rtCharge;
    this.rtPushRepeatCount = rtPushRepeatCount;
    this.rtPushTime = rtPushTime;
    this.rtPushTimeWork = rtPushTimeWork;
    this.rtvAlarmLevelValue = rtvAlarmLevelValue;
    this.rtvAlarmTypeValue = rtvAlarmTypeValue;
    this.rvPushPerson = rvPushPerson;
    this.scrollView = scrollView;
    this.space = space;
    this.switch1 = switch1;
    this.tvAlarmLevelLable = tvAlarmLevelLable;
    this.tvAlarmPush = tvAlarmPush;
    this.tvAlarmStyle = tvAlarmStyle;
    this.tvAlarmTypeLable = tvAlarmTypeLable;
    this.tvEmail = tvEmail;
    this.tvInterstWeChat = tvInterstWeChat;
    this.tvInterstWeChatTip = tvInterstWeChatTip;
    this.tvPushRen = tvPushRen;
    this.tvPushRepeatCount = tvPushRepeatCount;
    this.tvPushStyle = tvPushStyle;
    this.tvPushSwitch = tvPushSwitch;
    this.tvPushTime = tvPushTime;
    this.tvSMSTi = tvSMSTi;
    this.tvSMSTip = tvSMSTip;
    this.tvSMSValue = tvSMSValue;
    this.tvVioceTip = tvVioceTip;
    this.tvVioceValue = tvVioceValue;
    this.tvVoice = tvVoice;
    this.tvVoiceTip = tvVoiceTip;
    this.tvWechat = tvWechat;
    this.tvWechatTip = tvWechatTip;
  }

  /**
   * Returns the same ConstraintLayout passed to bind, not a copy, so adding it to a parent or
   * changing it affects the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root receives no layout params
   * from any container; use the three-argument form when a parent exists.
   */
  @NonNull
  public static FragmentDevicePushSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root. With a null parent and false, the call behaves like the one-argument overload.
   */
  @NonNull
  public static FragmentDevicePushSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. Passing a
    // non-null parent here still lets LayoutInflater build layout params suited to that parent for
    // the root, while the actual attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_device_push_set, parent, false);
    // Attaching after inflation with addView gives the same result as letting the inflater attach,
    // but keeps hold of the inflated root itself rather than the parent that an attaching inflate
    // call would return, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-view error is thrown with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, including one inflated elsewhere. It throws
   * NullPointerException naming the first required id not found, and ClassCastException if
   * rootView is not a ConstraintLayout or a found view is not of the declared type.
   */
  @NonNull
  public static FragmentDevicePushSetBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched. It is assigned before each lookup so that, once the
    // block is left early, it still names the view that failed, which the error message after the
    // block reads.
    int id;
    // A labeled block replaces nested ifs: any failed lookup uses break missingId to jump past the
    // return straight to the throw, while full success returns from inside the block and never
    // reaches it.
    missingId: {
      // The lookups run in the order the views are listed, and the first failure ends the search,
      // so if both btnAdd and tvWechat were missing, only btnAdd would be reported.
      id = R.id.btnAdd;
      // ViewBindings.findChildViewById searches beneath rootView, and its generic result is cast
      // to the type of the variable it is assigned to, so a view with this id but an unrelated
      // class fails at this assignment rather than later.
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      // Every view in this layout is treated as required; none of the lookups is allowed to stay
      // null, which is what lets the fields carry @NonNull.
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.clAlarm;
      ConstraintLayout clAlarm = ViewBindings.findChildViewById(rootView, id);
      if (clAlarm == null) {
        break missingId;
      }

      id = R.id.clAlarmPush;
      ConstraintLayout clAlarmPush = ViewBindings.findChildViewById(rootView, id);
      if (clAlarmPush == null) {
        break missingId;
      }

      id = R.id.clPushRenSet;
      ConstraintLayout clPushRenSet = ViewBindings.findChildViewById(rootView, id);
      if (clPushRenSet == null) {
        break missingId;
      }

      id = R.id.clPushStyle;
      ConstraintLayout clPushStyle = ViewBindings.findChildViewById(rootView, id);
      if (clPushStyle == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.divider12;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.divider14;
      View divider14 = ViewBindings.findChildViewById(rootView, id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.divider15;
      View divider15 = ViewBindings.findChildViewById(rootView, id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.divider16;
      View divider16 = ViewBindings.findChildViewById(rootView, id);
      if (divider16 == null) {
        break missingId;
      }

      id = R.id.divider17;
      View divider17 = ViewBindings.findChildViewById(rootView, id);
      if (divider17 == null) {
        break missingId;
      }

      id = R.id.ivAlarmLevel;
      ImageView ivAlarmLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmLevel == null) {
        break missingId;
      }

      id = R.id.ivAlarmType;
      ImageView ivAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmType == null) {
        break missingId;
      }

      id = R.id.ivInterstWeChat;
      ImageView ivInterstWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivInterstWeChat == null) {
        break missingId;
      }

      id = R.id.ivPushRepeatCount;
      ImageView ivPushRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPushRepeatCount == null) {
        break missingId;
      }

      id = R.id.ivPushTime;
      ImageView ivPushTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPushTime == null) {
        break missingId;
      }

      id = R.id.ivPushTimeWork;
      ImageView ivPushTimeWork = ViewBindings.findChildViewById(rootView, id);
      if (ivPushTimeWork == null) {
        break missingId;
      }

      // Same pattern with a library widget type: if the layout declared rtCharge as a plain
      // TextView, the lookup would succeed but this assignment would throw ClassCastException
      // instead of taking the missing-id path.
      id = R.id.rtCharge;
      RTextView rtCharge = ViewBindings.findChildViewById(rootView, id);
      if (rtCharge == null) {
        break missingId;
      }

      id = R.id.rtPushRepeatCount;
      TextView rtPushRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (rtPushRepeatCount == null) {
        break missingId;
      }

      id = R.id.rtPushTime;
      TextView rtPushTime = ViewBindings.findChildViewById(rootView, id);
      if (rtPushTime == null) {
        break missingId;
      }

      id = R.id.rtPushTimeWork;
      TextView rtPushTimeWork = ViewBindings.findChildViewById(rootView, id);
      if (rtPushTimeWork == null) {
        break missingId;
      }

      id = R.id.rtvAlarmLevelValue;
      TextView rtvAlarmLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (rtvAlarmLevelValue == null) {
        break missingId;
      }

      id = R.id.rtvAlarmTypeValue;
      TextView rtvAlarmTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (rtvAlarmTypeValue == null) {
        break missingId;
      }

      // The RecyclerView is found by id like every other child; nothing about its adapter or
      // contents is checked here.
      id = R.id.rvPushPerson;
      RecyclerView rvPushPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvPushPerson == null) {
        break missingId;
      }

      // Lookups are not limited to direct children of the root, since the views after this one may
      // sit inside this ScrollView yet are still found through rootView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tvAlarmLevelLable;
      TextView tvAlarmLevelLable = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmLevelLable == null) {
        break missingId;
      }

      id = R.id.tvAlarmPush;
      TextView tvAlarmPush = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmPush == null) {
        break missingId;
      }

      id = R.id.tvAlarmStyle;
      TextView tvAlarmStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmStyle == null) {
        break missingId;
      }

      id = R.id.tvAlarmTypeLable;
      TextView tvAlarmTypeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTypeLable == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvInterstWeChat;
      TextView tvInterstWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvInterstWeChat == null) {
        break missingId;
      }

      id = R.id.tvInterstWeChatTip;
      TextView tvInterstWeChatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInterstWeChatTip == null) {
        break missingId;
      }

      id = R.id.tvPushRen;
      TextView tvPushRen = ViewBindings.findChildViewById(rootView, id);
      if (tvPushRen == null) {
        break missingId;
      }

      id = R.id.tvPushRepeatCount;
      TextView tvPushRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPushRepeatCount == null) {
        break missingId;
      }

      id = R.id.tvPushStyle;
      TextView tvPushStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushStyle == null) {
        break missingId;
      }

      id = R.id.tvPushSwitch;
      TextView tvPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSwitch == null) {
        break missingId;
      }

      id = R.id.tvPushTime;
      TextView tvPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTime == null) {
        break missingId;
      }

      id = R.id.tvSMSTi;
      TextView tvSMSTi = ViewBindings.findChildViewById(rootView, id);
      if (tvSMSTi == null) {
        break missingId;
      }

      id = R.id.tvSMSTip;
      TextView tvSMSTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSMSTip == null) {
        break missingId;
      }

      id = R.id.tvSMSValue;
      TextView tvSMSValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSMSValue == null) {
        break missingId;
      }

      id = R.id.tvVioceTip;
      TextView tvVioceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVioceTip == null) {
        break missingId;
      }

      id = R.id.tvVioceValue;
      TextView tvVioceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVioceValue == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tvVoiceTip;
      TextView tvVoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTip == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tvWechatTip;
      TextView tvWechatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatTip == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null. The cast of rootView is the last
      // check: a root of another ViewGroup type throws ClassCastException here after all children
      // were found.
      return new FragmentDevicePushSetBinding((ConstraintLayout) rootView, btnAdd, clAlarm,
          clAlarmPush, clPushRenSet, clPushStyle, divider10, divider11, divider12, divider13,
          divider14, divider15, divider16, divider17, ivAlarmLevel, ivAlarmType, ivInterstWeChat,
          ivPushRepeatCount, ivPushTime, ivPushTimeWork, rtCharge, rtPushRepeatCount, rtPushTime,
          rtPushTimeWork, rtvAlarmLevelValue, rtvAlarmTypeValue, rvPushPerson, scrollView, space,
          switch1, tvAlarmLevelLable, tvAlarmPush, tvAlarmStyle, tvAlarmTypeLable, tvEmail,
          tvInterstWeChat, tvInterstWeChatTip, tvPushRen, tvPushRepeatCount, tvPushStyle,
          tvPushSwitch, tvPushTime, tvSMSTi, tvSMSTip, tvSMSValue, tvVioceTip, tvVioceValue, tvVoice,
          tvVoiceTip, tvWechat, tvWechatTip);
    }
    // Turns the failed id back into its resource name, in the form package:id/entry, e.g.
    // package:id/clPushRenSet if that lookup failed, so the message shows a readable name instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the id name stands in for the null the lookup returned, so a
    // layout that lost a view fails right at binding time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
