/*
 * Gives typed access to the views of the view_mine_force_vip_layout resource, so callers need no
 * lookups of their own. The two inflate methods build the view tree with LayoutInflater and pass
 * its root to bind, and bind also works on a tree inflated elsewhere. bind looks up twenty-eight
 * ids in a fixed order. Only when every one is found does it call the private constructor, which
 * stores the references in final fields. A binding is therefore built whole or not at all: the
 * first missing id ends bind with a NullPointerException that names it.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.GoldCommonView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;
import net.csdn.roundview.RoundView;

public final class ViewMineForceVipLayoutBinding implements ViewBinding {
  /**
   * This is the root given to bind, stored as a ConstraintLayout. It is private and is read only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once, in the constructor, from a view that bind has found
   * and null-checked. So all twenty-eight are non-null on any instance that bind returns.
   */
  @NonNull
  public final RoundView bottomView;

  @NonNull
  public final RoundConstraintLayout dailyRewardLayout;

  @NonNull
  public final RoundLinearLayout forceVipRootLayout;

  @NonNull
  public final GoldCommonView goldView;

  @NonNull
  public final ImageView ivDailyReward;

  @NonNull
  public final ImageView ivNoVipCrown;

  @NonNull
  public final ImageView ivVipAvatar;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final ImageView ivWalletArrow;

  @NonNull
  public final ConstraintLayout noVipPrivilegeLayout;

  @NonNull
  public final NestedScrollView privilegesItemLayout;

  @NonNull
  public final RoundTextView proTag;

  @NonNull
  public final RoundTextView tvDailyRewardReceive;

  @NonNull
  public final RoundTextView tvFreeVideCallReceive;

  /**
   * This field is declared as an ImageView despite its tv prefix. bind assigns its lookup to this
   * type, so a view of any other class under this id fails bind with a ClassCastException.
   */
  @NonNull
  public final ImageView tvFreeVideCallReceiveTips;

  @NonNull
  public final RoundTextView tvGetItNow;

  @NonNull
  public final TextView tvNoVipPrivilegesTips;

  @NonNull
  public final RoundTextView tvNoVipProTag;

  @NonNull
  public final TextView tvNoVipTitle;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipDiscount;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletCount;

  @NonNull
  public final RoundConstraintLayout vipLayout;

  @NonNull
  public final ConstraintLayout vipRootLayout;

  @NonNull
  public final RoundConstraintLayout walletLayout;

  /**
   * Being private, the constructor leaves bind as the only way to get an instance. It stores each
   * argument unchecked and relies on bind's null checks. The argument order must match this list,
   * because many neighbouring parameters share a type and a swap would still compile.
   */
  private ViewMineForceVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundView bottomView, @NonNull RoundConstraintLayout dailyRewardLayout,
      @NonNull RoundLinearLayout forceVipRootLayout, @NonNull GoldCommonView goldView,
      @NonNull ImageView ivDailyReward, @NonNull ImageView ivNoVipCrown,
      @NonNull ImageView ivVipAvatar, @NonNull ImageView ivWallet, @NonNull ImageView ivWalletArrow,
      @NonNull ConstraintLayout noVipPrivilegeLayout, @NonNull NestedScrollView privilegesItemLayout,
      @NonNull RoundTextView proTag, @NonNull RoundTextView tvDailyRewardReceive,
      @NonNull RoundTextView tvFreeVideCallReceive, @NonNull ImageView tvFreeVideCallReceiveTips,
      @NonNull RoundTextView tvGetItNow, @NonNull TextView tvNoVipPrivilegesTips,
      @NonNull RoundTextView tvNoVipProTag, @NonNull TextView tvNoVipTitle,
      @NonNull TextView tvSetting, @NonNull TextView tvVipDate, @NonNull TextView tvVipDiscount,
      @NonNull TextView tvVipTitle, @NonNull TextView tvWallet, @NonNull TextView tvWalletCount,
      @NonNull RoundConstraintLayout vipLayout, @NonNull ConstraintLayout vipRootLayout,
      @NonNull RoundConstraintLayout walletLayout) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.dailyRewardLayout = dailyRewardLayout;
    this.forceVipRootLayout = forceVipRootLayout;
    this.goldView = goldView;
    this.ivDailyReward = ivDailyReward;
    this.ivNoVipCrown = ivNoVipCrown;
    this.ivVipAvatar = ivVipAvatar;
    this.ivWallet = ivWallet;
    this.ivWalletArrow = ivWalletArrow;
    this.noVipPrivilegeLayout = noVipPrivilegeLayout;
    this.privilegesItemLayout = privilegesItemLayout;
    this.proTag = proTag;
    this.tvDailyRewardReceive = tvDailyRewardReceive;
    this.tvFreeVideCallReceive = tvFreeVideCallReceive;
    this.tvFreeVideCallReceiveTips = tvFreeVideCallReceiveTips;
    this.tvGetItNow = tvGetItNow;
    this.tvNoVipPrivilegesTips = tvNoVipPrivilegesTips;
    this.tvNoVipProTag = tvNoVipProTag;
    this.tvNoVipTitle = tvNoVipTitle;
    this.tvSetting = tvSetting;
    this.tvVipDate = tvVipDate;
    this.tvVipDiscount = tvVipDiscount;
    this.tvVipTitle = tvVipTitle;
    this.tvWallet = tvWallet;
    this.tvWalletCount = tvWalletCount;
    this.vipLayout = vipLayout;
    this.vipRootLayout = vipRootLayout;
    this.walletLayout = walletLayout;
  }

  /**
   * Returns the same ConstraintLayout that was given to bind. This is the view a caller places in
   * a container, and the fields point at its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds getRoot() to a container itself.
   * With a null parent, LayoutInflater makes no LayoutParams for the root.
   */
  @NonNull
  public static ViewMineForceVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineForceVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater. With true, it would return parent instead of the new
    // root, and bind would search the wrong view. A non-null parent still lets the inflater build
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_mine_force_vip_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If an id is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and whose descendants carry all the
   * ids below.
   */
  @NonNull
  public static ViewMineForceVipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept in id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the id that failed. For
      // example, if bottom_view is found but daily_reward_layout is not, id ends as
      // R.id.daily_reward_layout and the twenty-six later lookups are skipped.
      id = R.id.bottom_view;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to the local variable's type, so a view with the right id but another class throws
      // ClassCastException here rather than being reported as missing.
      RoundView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.daily_reward_layout;
      RoundConstraintLayout dailyRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardLayout == null) {
        break missingId;
      }

      id = R.id.force_vip_root_layout;
      RoundLinearLayout forceVipRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (forceVipRootLayout == null) {
        break missingId;
      }

      id = R.id.gold_view;
      GoldCommonView goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      id = R.id.iv_daily_reward;
      ImageView ivDailyReward = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyReward == null) {
        break missingId;
      }

      id = R.id.iv_no_vip_crown;
      ImageView ivNoVipCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVipCrown == null) {
        break missingId;
      }

      id = R.id.iv_vip_avatar;
      ImageView ivVipAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.iv_wallet_arrow;
      ImageView ivWalletArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletArrow == null) {
        break missingId;
      }

      id = R.id.no_vip_privilege_layout;
      ConstraintLayout noVipPrivilegeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVipPrivilegeLayout == null) {
        break missingId;
      }

      id = R.id.privileges_item_layout;
      NestedScrollView privilegesItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (privilegesItemLayout == null) {
        break missingId;
      }

      id = R.id.pro_tag;
      RoundTextView proTag = ViewBindings.findChildViewById(rootView, id);
      if (proTag == null) {
        break missingId;
      }

      id = R.id.tv_daily_reward_receive;
      RoundTextView tvDailyRewardReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyRewardReceive == null) {
        break missingId;
      }

      id = R.id.tv_free_vide_call_receive;
      RoundTextView tvFreeVideCallReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeVideCallReceive == null) {
        break missingId;
      }

      id = R.id.tv_free_vide_call_receive_tips;
      ImageView tvFreeVideCallReceiveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeVideCallReceiveTips == null) {
        break missingId;
      }

      id = R.id.tv_get_it_now;
      RoundTextView tvGetItNow = ViewBindings.findChildViewById(rootView, id);
      if (tvGetItNow == null) {
        break missingId;
      }

      id = R.id.tv_no_vip_privileges_tips;
      TextView tvNoVipPrivilegesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVipPrivilegesTips == null) {
        break missingId;
      }

      id = R.id.tv_no_vip_pro_tag;
      RoundTextView tvNoVipProTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVipProTag == null) {
        break missingId;
      }

      id = R.id.tv_no_vip_title;
      TextView tvNoVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount;
      TextView tvVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscount == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_count;
      TextView tvWalletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCount == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RoundConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_root_layout;
      ConstraintLayout vipRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipRootLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every check passed.
      id = R.id.wallet_layout;
      RoundConstraintLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here even though every child was found.
      return new ViewMineForceVipLayoutBinding((ConstraintLayout) rootView, bottomView,
          dailyRewardLayout, forceVipRootLayout, goldView, ivDailyReward, ivNoVipCrown, ivVipAvatar,
          ivWallet, ivWalletArrow, noVipPrivilegeLayout, privilegesItemLayout, proTag,
          tvDailyRewardReceive, tvFreeVideCallReceive, tvFreeVideCallReceiveTips, tvGetItNow,
          tvNoVipPrivilegesTips, tvNoVipProTag, tvNoVipTitle, tvSetting, tvVipDate, tvVipDiscount,
          tvVipTitle, tvWallet, tvWalletCount, vipLayout, vipRootLayout, walletLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind, so no partially
    // filled binding ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
