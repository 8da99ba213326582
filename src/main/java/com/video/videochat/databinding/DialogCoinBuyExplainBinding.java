/*
 * Gives typed access to the nine required child views of the dialog_coin_buy_explain layout. The
 * inflate overloads turn the layout resource into a view tree and hand its root to bind. bind
 * finds each child by id in a fixed sequence and builds the binding only if every lookup returns a
 * view; otherwise it throws, naming the first absent id. The resulting object is immutable, and
 * getRoot returns the ConstraintLayout at the top of the tree.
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

public final class DialogCoinBuyExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoinPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoinPic;

  @NonNull
  public final LinearLayout llCoinPay;

  @NonNull
  public final TextView tvCoinExplain;

  @NonNull
  public final TextView tvCoinHint;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubscribePrice;

  @NonNull
  public final TextView tvSubscribeStatus;

  private DialogCoinBuyExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinPay, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoinPic, @NonNull LinearLayout llCoinPay,
      @NonNull TextView tvCoinExplain, @NonNull TextView tvCoinHint, @NonNull TextView tvSubscribe,
      @NonNull TextView tvSubscribePrice, @NonNull TextView tvSubscribeStatus) {
    this.rootView = rootView;
    this.clCoinPay = clCoinPay;
    this.ivClose = ivClose;
    this.ivCoinPic = ivCoinPic;
    this.llCoinPay = llCoinPay;
    this.tvCoinExplain = tvCoinExplain;
    this.tvCoinHint = tvCoinHint;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribePrice = tvSubscribePrice;
    this.tvSubscribeStatus = tvSubscribeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinBuyExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinBuyExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout parameters; attach is false so that the returned view
    // is the layout's root, which bind needs to search from.
    View root = inflater.inflate(R.layout.dialog_coin_buy_explain, parent, false);
    // The parent must be non-null on this path, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinBuyExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only the first gap is reported. If, say, both iv_coin_pic and tv_subscribe are missing,
    // cl_coin_pay and iv_close pass, the third check breaks with id equal to R.id.iv_coin_pic, and
    // tv_subscribe is never reached.
    missingId: {
      id = R.id.cl_coin_pay;
      // Searches the views below rootView, not rootView itself; a non-ViewGroup rootView yields
      // null here and fails at once.
      ConstraintLayout clCoinPay = ViewBindings.findChildViewById(rootView, id);
      if (clCoinPay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin_pic;
      ImageView ivCoinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinPic == null) {
        break missingId;
      }

      id = R.id.ll_coin_pay;
      LinearLayout llCoinPay = ViewBindings.findChildViewById(rootView, id);
      if (llCoinPay == null) {
        break missingId;
      }

      id = R.id.tv_coin_explain;
      TextView tvCoinExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinExplain == null) {
        break missingId;
      }

      id = R.id.tv_coin_hint;
      TextView tvCoinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinHint == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_price;
      TextView tvSubscribePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribePrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_status;
      TextView tvSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeStatus == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast assumes the layout's top view is a ConstraintLayout
      // and throws ClassCastException if it is not.
      return new DialogCoinBuyExplainBinding((ConstraintLayout) rootView, clCoinPay, ivClose,
          ivCoinPic, llCoinPay, tvCoinExplain, tvCoinHint, tvSubscribe, tvSubscribePrice,
          tvSubscribeStatus);
    }
    // Turns the integer id into its package:id/entry name, so the exception message shows which
    // view was absent, e.g. one ending in id/iv_coin_pic for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
