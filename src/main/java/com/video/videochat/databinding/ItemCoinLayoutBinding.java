/*
 * Binds a coin item laid out like the purchase item, but with a tv_coin_time text view where that
 * one has tv_subscribe_info. inflate builds item_coin_layout and passes the root to bind. bind
 * fetches ten children by id, reuses the root as clCoin, and either returns a binding with all
 * eleven public view fields set or throws NullPointerException for the first id not found. The
 * fields are final and public, so callers read views directly without further lookups.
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

public final class ItemCoinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clClock;

  /**
   * Alias of the root LinearLayout, filled in without any id lookup.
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
  public final TextView tvCoinTime;

  @NonNull
  public final TextView tvCouponCoin;

  @NonNull
  public final TextView tvPrice;

  private ItemCoinLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clClock,
      @NonNull LinearLayout clCoin, @NonNull ConstraintLayout clCoinPay,
      @NonNull ImageView ivCoinPic, @NonNull ImageView ivExplain, @NonNull TextView tvCoinAward,
      @NonNull TextView tvCoinClock, @NonNull TextView tvCoinNum, @NonNull TextView tvCoinTime,
      @NonNull TextView tvCouponCoin, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clClock = clClock;
    this.clCoin = clCoin;
    this.clCoinPay = clCoinPay;
    this.ivCoinPic = ivCoinPic;
    this.ivExplain = ivExplain;
    this.tvCoinAward = tvCoinAward;
    this.tvCoinClock = tvCoinClock;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinTime = tvCoinTime;
    this.tvCouponCoin = tvCouponCoin;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination this overload
    // can produce.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_coin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.cl_clock;
      ConstraintLayout clClock = ViewBindings.findChildViewById(rootView, id);
      if (clClock == null) {
        break missingId;
      }

      // Sits between the lookups but never exits the block; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout clCoin = (LinearLayout) rootView;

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

      // tv_coin_time is the one lookup not made by the purchase item's binding; removing it from
      // this layout makes every bind call stop here.
      id = R.id.tv_coin_time;
      TextView tvCoinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTime == null) {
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

      return new ItemCoinLayoutBinding((LinearLayout) rootView, clClock, clCoin, clCoinPay,
          ivCoinPic, ivExplain, tvCoinAward, tvCoinClock, tvCoinNum, tvCoinTime, tvCouponCoin,
          tvPrice);
    }
    // Builds the message from the id of the failed lookup; with tv_price missing, for example, id
    // is R.id.tv_price and the text ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
