/*
 * Gives typed access to the nineteen views of the view_mine_vip_layout resource through public
 * final fields. The inflate methods build the tree and hand its root to bind. bind finds each id
 * in turn and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first id that was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.GoldCommonView;

import net.csdn.roundview.RoundView;

public final class ViewMineVipLayoutBinding implements ViewBinding {
  /**
   * This is the root view given to bind, cast to ConstraintLayout and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once from a view that bind has already null-checked, so none is null
   * on a returned binding.
   */
  @NonNull
  public final GoldCommonView goldView;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSettingArrow;

  @NonNull
  public final ImageView ivVipAvatar;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final ImageView ivWalletArrow;

  @NonNull
  public final ConstraintLayout serviceLayout;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletCount;

  @NonNull
  public final RoundView vipBg;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final ConstraintLayout walletLayout;

  /**
   * Only bind calls this private constructor. Many parameters share the ImageView, TextView or
   * ConstraintLayout type, so argument order alone decides which view lands in which field.
   */
  private ViewMineVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoldCommonView goldView, @NonNull ImageView ivService, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSettingArrow, @NonNull ImageView ivVipAvatar,
      @NonNull ImageView ivWallet, @NonNull ImageView ivWalletArrow,
      @NonNull ConstraintLayout serviceLayout, @NonNull ConstraintLayout settingLayout,
      @NonNull TextView tvService, @NonNull TextView tvSetting, @NonNull TextView tvVipDate,
      @NonNull TextView tvVipDesc, @NonNull TextView tvVipTitle, @NonNull TextView tvWallet,
      @NonNull TextView tvWalletCount, @NonNull RoundView vipBg,
      @NonNull ConstraintLayout vipLayout, @NonNull ConstraintLayout walletLayout) {
    this.rootView = rootView;
    this.goldView = goldView;
    this.ivService = ivService;
    this.ivSetting = ivSetting;
    this.ivSettingArrow = ivSettingArrow;
    this.ivVipAvatar = ivVipAvatar;
    this.ivWallet = ivWallet;
    this.ivWalletArrow = ivWalletArrow;
    this.serviceLayout = serviceLayout;
    this.settingLayout = settingLayout;
    this.tvService = tvService;
    this.tvSetting = tvSetting;
    this.tvVipDate = tvVipDate;
    this.tvVipDesc = tvVipDesc;
    this.tvVipTitle = tvVipTitle;
    this.tvWallet = tvWallet;
    this.tvWalletCount = tvWalletCount;
    this.vipBg = vipBg;
    this.vipLayout = vipLayout;
    this.walletLayout = walletLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated root, the view a caller adds to its own hierarchy.
    return rootView;
  }

  @NonNull
  public static ViewMineVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams, and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so that inflate returns the new root rather than parent.
    // Passing parent still lets LayoutInflater build the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_mine_vip_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and whose descendants hold all nineteen ids.
   */
  @NonNull
  public static ViewMineVipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept in id.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it naming the failed view. If
      // gold_view is absent, for instance, no other id is looked up.
      id = R.id.gold_view;
      GoldCommonView goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_arrow;
      ImageView ivSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingArrow == null) {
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

      id = R.id.service_layout;
      ConstraintLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      ConstraintLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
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

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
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

      id = R.id.vip_bg;
      RoundView vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // This is the final check; passing it leads straight to construction.
      id = R.id.wallet_layout;
      ConstraintLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nineteen lookups succeed, and it
      // throws ClassCastException for any other root type.
      return new ViewMineVipLayoutBinding((ConstraintLayout) rootView, goldView, ivService,
          ivSetting, ivSettingArrow, ivVipAvatar, ivWallet, ivWalletArrow, serviceLayout,
          settingLayout, tvService, tvSetting, tvVipDate, tvVipDesc, tvVipTitle, tvWallet,
          tvWalletCount, vipBg, vipLayout, walletLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
