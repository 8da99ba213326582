/*
 * Holds final references to the thirteen required child views of the dialog_vip_buy_layout layout,
 * whose top view is a NestedScrollView. inflate loads the layout and passes the root to bind,
 * which searches for each child by id in a fixed order. bind returns a binding only when every
 * search succeeds; otherwise it throws a NullPointerException naming the first id not found. The
 * views include a banner pager, an indicator, a PAG image and a RecyclerView, all reached through
 * this one object. getRoot returns the scroll view itself, and the binding keeps no state apart
 * from these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import net.csdn.roundview.RoundTextView;

import org.libpag.PAGImageView;

public final class DialogVipBuyLayoutBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, which accepts only one direct child, so the views below live
   * inside that single child; the lookups still find them because they search the whole subtree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivForceClose;

  @NonNull
  public final ImageView ivForceVipCrown;

  @NonNull
  public final ConstraintLayout noVipPrivilegeLayout;

  @NonNull
  public final PAGImageView pagTop;

  @NonNull
  public final RecyclerView rlvVipList;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final RoundTextView tvForceVipProTag;

  @NonNull
  public final TextView tvForceVipTitle;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final ConstraintLayout vipTitleLayout;

  /**
   * Only bind invokes this, after all thirteen lookups have returned views, so each field is set
   * to a real view.
   */
  private DialogVipBuyLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerViewPager bannerView, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivForceClose, @NonNull ImageView ivForceVipCrown,
      @NonNull ConstraintLayout noVipPrivilegeLayout, @NonNull PAGImageView pagTop,
      @NonNull RecyclerView rlvVipList, @NonNull TextView tvAppName,
      @NonNull RoundTextView tvForceVipProTag, @NonNull TextView tvForceVipTitle,
      @NonNull TextView tvNextTime, @NonNull TextView tvSubscribe,
      @NonNull ConstraintLayout vipTitleLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.ivForceClose = ivForceClose;
    this.ivForceVipCrown = ivForceVipCrown;
    this.noVipPrivilegeLayout = noVipPrivilegeLayout;
    this.pagTop = pagTop;
    this.rlvVipList = rlvVipList;
    this.tvAppName = tvAppName;
    this.tvForceVipProTag = tvForceVipProTag;
    this.tvForceVipTitle = tvForceVipTitle;
    this.tvNextTime = tvNextTime;
    this.tvSubscribe = tvSubscribe;
    this.vipTitleLayout = vipTitleLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the scroll view root instead of the
    // parent, which is what bind must search and cast.
    View root = inflater.inflate(R.layout.dialog_vip_buy_layout, parent, false);
    // Attaching requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBuyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The sequence of checks fixes which id is reported. For example, if only vip_title_layout is
    // missing, the twelve checks before it pass, and the last one breaks with id set to
    // R.id.vip_title_layout.
    missingId: {
      id = R.id.banner_view;
      // findChildViewById looks below rootView but not at rootView itself, and gives null when
      // rootView is not a ViewGroup, so such a root fails on this first lookup.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_force_close;
      ImageView ivForceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivForceClose == null) {
        break missingId;
      }

      id = R.id.iv_force_vip_crown;
      ImageView ivForceVipCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivForceVipCrown == null) {
        break missingId;
      }

      id = R.id.no_vip_privilege_layout;
      ConstraintLayout noVipPrivilegeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVipPrivilegeLayout == null) {
        break missingId;
      }

      id = R.id.pag_top;
      PAGImageView pagTop = ViewBindings.findChildViewById(rootView, id);
      if (pagTop == null) {
        break missingId;
      }

      id = R.id.rlv_vip_list;
      RecyclerView rlvVipList = ViewBindings.findChildViewById(rootView, id);
      if (rlvVipList == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_force_vip_pro_tag;
      RoundTextView tvForceVipProTag = ViewBindings.findChildViewById(rootView, id);
      if (tvForceVipProTag == null) {
        break missingId;
      }

      id = R.id.tv_force_vip_title;
      TextView tvForceVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForceVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.vip_title_layout;
      ConstraintLayout vipTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleLayout == null) {
        break missingId;
      }

      // Every required view was found; the cast to NestedScrollView holds only if the layout's top
      // element is one, and throws ClassCastException otherwise.
      return new DialogVipBuyLayoutBinding((NestedScrollView) rootView, bannerView, indicatorView,
          ivForceClose, ivForceVipCrown, noVipPrivilegeLayout, pagTop, rlvVipList, tvAppName,
          tvForceVipProTag, tvForceVipTitle, tvNextTime, tvSubscribe, vipTitleLayout);
    }
    // getResourceName yields the package:id/entry form, so the example above ends in
    // id/vip_title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never built partly: a layout missing any of the thirteen ids always ends
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
