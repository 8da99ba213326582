/*
 * Binds the views of the item_vip_pay_message layout to typed final fields, so callers reach them
 * without looking them up again. Both inflate methods end in bind. bind looks up eleven child
 * views by id, in a fixed order, and throws at the first one it cannot find, naming that view.
 * When all eleven are found, bind passes them, with the root cast to ConstraintLayout, to the
 * private constructor. A finished instance only holds these references and keeps no other state.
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

public final class ItemVipPayMessageBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, so the root cannot be replaced once bind has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVipPay;

  @NonNull
  public final LinearLayout giveAwayCoinLayout;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivVipSelector;

  @NonNull
  public final LinearLayout subscriptionPriceLayout;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvDiscounts;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvVipMonthPrice;

  @NonNull
  public final TextView tvVipNick;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Takes the views by position in field order, and several arguments share a type, so swapping
   * two TextViews or two LinearLayouts would still compile and silently mix up the fields.
   */
  private ItemVipPayMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipPay, @NonNull LinearLayout giveAwayCoinLayout,
      @NonNull ImageView ivCoinIcon, @NonNull ImageView ivVipSelector,
      @NonNull LinearLayout subscriptionPriceLayout, @NonNull TextView tvCoinCount,
      @NonNull TextView tvDiscounts, @NonNull TextView tvExplain, @NonNull TextView tvVipMonthPrice,
      @NonNull TextView tvVipNick, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.clVipPay = clVipPay;
    this.giveAwayCoinLayout = giveAwayCoinLayout;
    this.ivCoinIcon = ivCoinIcon;
    this.ivVipSelector = ivVipSelector;
    this.subscriptionPriceLayout = subscriptionPriceLayout;
    this.tvCoinCount = tvCoinCount;
    this.tvDiscounts = tvDiscounts;
    this.tvExplain = tvExplain;
    this.tvVipMonthPrice = tvVipMonthPrice;
    this.tvVipNick = tvVipNick;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPayMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPayMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the layout's own root is returned, then
    // adds it to the parent by hand when asked; the parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.item_vip_pay_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPayMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so after a break id still holds the lookup that failed.
    // For example, if cl_vip_pay and give_away_coin_layout are found but iv_coin_icon is not, id
    // is R.id.iv_coin_icon and the message names that view; the lookups search the root's
    // descendants.
    missingId: {
      id = R.id.cl_vip_pay;
      ConstraintLayout clVipPay = ViewBindings.findChildViewById(rootView, id);
      if (clVipPay == null) {
        break missingId;
      }

      id = R.id.give_away_coin_layout;
      LinearLayout giveAwayCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveAwayCoinLayout == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_selector;
      ImageView ivVipSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSelector == null) {
        break missingId;
      }

      id = R.id.subscription_price_layout;
      LinearLayout subscriptionPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_discounts;
      TextView tvDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscounts == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_vip_month_price;
      TextView tvVipMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_nick;
      TextView tvVipNick = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNick == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException instead of the missing-view exception.
      return new ItemVipPayMessageBinding((ConstraintLayout) rootView, clVipPay, giveAwayCoinLayout,
          ivCoinIcon, ivVipSelector, subscriptionPriceLayout, tvCoinCount, tvDiscounts, tvExplain,
          tvVipMonthPrice, tvVipNick, tvVipPrice);
    }
    // Turns the numeric id into its package:type/name resource string so the error names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
