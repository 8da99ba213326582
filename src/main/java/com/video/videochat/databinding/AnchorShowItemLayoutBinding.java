/*
 * Wraps one inflated anchor_show_item_layout tree in final references to its eleven required child
 * views, so callers reach them without repeated id lookups. Both inflate overloads load the layout
 * and pass the root to bind, which looks each child up by id in a fixed order and builds the
 * binding only when every one is found. The instance holds no other state, and getRoot returns the
 * same RoundConstraintLayout that bind received, so the references stay valid only as long as that
 * view tree.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.FlagCommonView;
import com.video.videochat.view.OnlineStateView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;

public final class AnchorShowItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts to this type, so a root of any other
   * class fails there with ClassCastException.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LinearLayout callUnitPrice;

  @NonNull
  public final FlagCommonView flagView;

  @NonNull
  public final ImageView ivAnchorImg;

  @NonNull
  public final RoundImageView ivStartOrVipLogo;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final OnlineStateView onlineStateView;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private AnchorShowItemLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LinearLayout callUnitPrice, @NonNull FlagCommonView flagView,
      @NonNull ImageView ivAnchorImg, @NonNull RoundImageView ivStartOrVipLogo,
      @NonNull ImageView ivVideoCall, @NonNull RelativeLayout nameLayout,
      @NonNull OnlineStateView onlineStateView, @NonNull TextView tvCountryName,
      @NonNull TextView tvName, @NonNull TextView tvUnit, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.callUnitPrice = callUnitPrice;
    this.flagView = flagView;
    this.ivAnchorImg = ivAnchorImg;
    this.ivStartOrVipLogo = ivStartOrVipLogo;
    this.ivVideoCall = ivVideoCall;
    this.nameLayout = nameLayout;
    this.onlineStateView = onlineStateView;
    this.tvCountryName = tvCountryName;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorShowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorShowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attach is false here; with true,
    // LayoutInflater would return the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.anchor_show_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorShowItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the failed view. For
    // example, with every view present except tv_unit, the first nine checks pass, id stays
    // R.id.tv_unit, and tv_unit_price is never searched.
    missingId: {
      id = R.id.call_unit_price;
      // findChildViewById searches the subtrees under rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so a leaf view fails on this first check.
      LinearLayout callUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (callUnitPrice == null) {
        break missingId;
      }

      id = R.id.flag_view;
      FlagCommonView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.iv_anchor_img;
      ImageView ivAnchorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorImg == null) {
        break missingId;
      }

      id = R.id.iv_start_or_vip_logo;
      RoundImageView ivStartOrVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStartOrVipLogo == null) {
        break missingId;
      }

      id = R.id.iv_video_call;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.online_state_view;
      OnlineStateView onlineStateView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStateView == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's top view is
      // a RoundConstraintLayout.
      return new AnchorShowItemLayoutBinding((RoundConstraintLayout) rootView, callUnitPrice,
          flagView, ivAnchorImg, ivStartOrVipLogo, ivVideoCall, nameLayout, onlineStateView,
          tvCountryName, tvName, tvUnit, tvUnitPrice);
    }
    // getResourceName gives the package:id/entry form, so the case above produces a message ending
    // in id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here with an unchecked exception, so the binding
    // never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
