/*
 * Binds the views of the activity_chatmessage layout to sixteen typed fields through the same
 * path: inflate, then bind, then the private constructor. Unlike the other fields, clItem is not
 * looked up by id; it is the root cast to ConstraintLayout, so clItem and getRoot() return the
 * same object. The other fifteen views are found by id in a fixed order, and the first one that is
 * missing is named in the thrown NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.video.videochat.R;
import com.video.videochat.view.OnlineStateView;
import com.video.videochat.view.im.ChatInputView;

public final class ActivityChatmessageBinding implements ViewBinding {
  /**
   * Same object as clItem, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatInputView civView;

  /**
   * Holds the root, not a child, so anything done to clItem is done to the view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final OnlineStateView onlineStateView;

  @NonNull
  public final PageRefreshLayout prlRefresh;

  @NonNull
  public final RecyclerView rlvMessageList;

  @NonNull
  public final SVGAImageView svgGift;

  @NonNull
  public final TextView tvAnchorNick;

  @NonNull
  public final TextView tvIntimacy;

  /**
   * Declared as a plain View, so any view class that carries this id passes the check; viewTop
   * below works the same way.
   */
  @NonNull
  public final View viewInputTop;

  @NonNull
  public final View viewTop;

  /**
   * Private; bind calls it only once every looked-up view is non-null.
   */
  private ActivityChatmessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatInputView civView, @NonNull ConstraintLayout clItem,
      @NonNull ConstraintLayout clTitleLayout, @NonNull ImageView ivAnchorAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivVideoCall,
      @NonNull LinearLayout llItem, @NonNull OnlineStateView onlineStateView,
      @NonNull PageRefreshLayout prlRefresh, @NonNull RecyclerView rlvMessageList,
      @NonNull SVGAImageView svgGift, @NonNull TextView tvAnchorNick, @NonNull TextView tvIntimacy,
      @NonNull View viewInputTop, @NonNull View viewTop) {
    this.rootView = rootView;
    this.civView = civView;
    this.clItem = clItem;
    this.clTitleLayout = clTitleLayout;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivVideoCall = ivVideoCall;
    this.llItem = llItem;
    this.onlineStateView = onlineStateView;
    this.prlRefresh = prlRefresh;
    this.rlvMessageList = rlvMessageList;
    this.svgGift = svgGift;
    this.tvAnchorNick = tvAnchorNick;
    this.tvIntimacy = tvIntimacy;
    this.viewInputTop = viewInputTop;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is this layout's root; it is added to parent by
    // hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chatmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When bind throws, a root that was attached stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatmessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming the view that failed; only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.civ_view;
      ChatInputView civView = ViewBindings.findChildViewById(rootView, id);
      if (civView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is reused. This cast runs after only
      // civ_view has been checked, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the later views are looked for.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_video_call;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.online_state_view;
      OnlineStateView onlineStateView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStateView == null) {
        break missingId;
      }

      id = R.id.prl_refresh;
      PageRefreshLayout prlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (prlRefresh == null) {
        break missingId;
      }

      id = R.id.rlv_message_list;
      RecyclerView rlvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rlvMessageList == null) {
        break missingId;
      }

      id = R.id.svg_gift;
      SVGAImageView svgGift = ViewBindings.findChildViewById(rootView, id);
      if (svgGift == null) {
        break missingId;
      }

      id = R.id.tv_anchor_nick;
      TextView tvAnchorNick = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.view_input_top;
      View viewInputTop = ViewBindings.findChildViewById(rootView, id);
      if (viewInputTop == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded for
      // clItem.
      return new ActivityChatmessageBinding((ConstraintLayout) rootView, civView, clItem,
          clTitleLayout, ivAnchorAvatar, ivBack, ivMore, ivVideoCall, llItem, onlineStateView,
          prlRefresh, rlvMessageList, svgGift, tvAnchorNick, tvIntimacy, viewInputTop, viewTop);
    }
    // Example: if civ_view through rlv_message_list are found but svg_gift is absent, id holds
    // R.id.svg_gift, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
