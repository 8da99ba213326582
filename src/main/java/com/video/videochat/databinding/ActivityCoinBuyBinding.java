/*
 * Binds the views of the activity_coin_buy layout, whose root is a LinearLayout, to five typed
 * child fields. inflate leads to bind, which finds each child by id in a fixed order and builds
 * the binding only if all of them are present; otherwise it throws and names the first missing id.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;

public final class ActivityCoinBuyBinding implements ViewBinding {
  /**
   * Root LinearLayout, returned by getRoot; it is the view passed to bind, cast, not a looked-up
   * child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCoinInfo;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvUserCoinNum;

  private ActivityCoinBuyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCoinInfo, @NonNull RecyclerView rlvList,
      @NonNull CommonTitleBarView titleLayout, @NonNull TextView tvContactUs,
      @NonNull TextView tvUserCoinNum) {
    this.rootView = rootView;
    this.llCoinInfo = llCoinInfo;
    this.rlvList = rlvList;
    this.titleLayout = titleLayout;
    this.tvContactUs = tvContactUs;
    this.tvUserCoinNum = tvUserCoinNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is added to parent only by the branch below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coin_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id always holds the view being searched for, so a break reports the first one missing in
    // this order.
    missingId: {
      id = R.id.ll_coin_info;
      LinearLayout llCoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCoinInfo == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_user_coin_num;
      TextView tvUserCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCoinNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed, so a root of the
      // wrong type gives a ClassCastException, not the missing-view message.
      return new ActivityCoinBuyBinding((LinearLayout) rootView, llCoinInfo, rlvList, titleLayout,
          tvContactUs, tvUserCoinNum);
    }
    // Example: if ll_coin_info and rlv_list are found but title_layout is absent, the message
    // names title_layout's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
