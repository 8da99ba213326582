/*
 * Binds one coin-purchase item: a LinearLayout root containing two ConstraintLayout blocks, two
 * images and six text views. Either inflate overload builds item_coin_buy_layout and forwards the
 * result to bind, which resolves ten children by id and treats the root itself as clCoin. Lookups
 * run in a fixed order and stop at the first absent id, which is reported in a
 * NullPointerException. On success every field is set and final, so the views are found once and
 * then reused.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ItemCoinBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clClock;

  /**
   * Refers to the same LinearLayout as rootView; getRoot and this field return one object.
   */
  @NonNull
  public final LinearLayout clCoin;

  @NonNull
  public final ConstraintLayout clCoinPay;

  @NonNull
  public final ImageView ivCoinPic;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final TextView tvCoinAward;

  @NonNull
  public final TextView tvCoinClock;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCouponCoin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubscribeInfo;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemCoinBuyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clClock, @NonNull LinearLayout clCoin,
      @NonNull ConstraintLayout clCoinPay, @NonNull ImageView ivCoinPic,
      @NonNull ImageView ivExplain, @NonNull TextView tvCoinAward, @NonNull TextView tvCoinClock,
      @NonNull TextView tvCoinNum, @NonNull TextView tvCouponCoin, @NonNull TextView tvPrice,
      @NonNull TextView tvSubscribeInfo) {
    this.rootView = rootView;
    this.clClock = clClock;
    this.clCoin = clCoin;
    this.clCoinPay = clCoinPay;
    this.ivCoinPic = ivCoinPic;
    this.ivExplain = ivExplain;
    this.tvCoinAward = tvCoinAward;
    this.tvCoinClock = tvCoinClock;
    this.tvCoinNum = tvCoinNum;
    this.tvCouponCoin = tvCouponCoin;
    this.tvPrice = tvPrice;
    this.tvSubscribeInfo = tvSubscribeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout params and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind always receives the inflated root, not the
    // parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_coin_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinBuyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.cl_clock;
      ConstraintLayout clClock = ViewBindings.findChildViewById(rootView, id);
      if (clClock == null) {
        break missingId;
      }

      // No id check for the root: it becomes clCoin directly, and a root that is not a
      // LinearLayout fails this cast.
      LinearLayout clCoin = (LinearLayout) rootView;

      // Checks continue in a fixed order; when both cl_coin_pay and tv_price are missing, only
      // cl_coin_pay is reported, because the block exits at the first failure.
      id = R.id.cl_coin_pay;
      ConstraintLayout clCoinPay = ViewBindings.findChildViewById(rootView, id);
      if (clCoinPay == null) {
        break missingId;
      }

      id = R.id.iv_coin_pic;
      ImageView ivCoinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinPic == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.tv_coin_award;
      TextView tvCoinAward = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAward == null) {
        break missingId;
      }

      id = R.id.tv_coin_clock;
      TextView tvCoinClock = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinClock == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_coupon_coin;
      TextView tvCouponCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCoin == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_info;
      TextView tvSubscribeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeInfo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several parameters
      // share a type and a swap would still compile.
      return new ItemCoinBuyLayoutBinding((LinearLayout) rootView, clClock, clCoin, clCoinPay,
          ivCoinPic, ivExplain, tvCoinAward, tvCoinClock, tvCoinNum, tvCouponCoin, tvPrice,
          tvSubscribeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
