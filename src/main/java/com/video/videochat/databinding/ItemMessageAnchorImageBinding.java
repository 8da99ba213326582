/*
 * Wraps one chat-row layout with typed, non-null references to its picture area, price label, lock
 * and play icons, avatar, time and button container. Either inflate overload builds the layout and
 * passes its root to bind. bind resolves eight child ids in alphabetical order and constructs the
 * object only after every lookup succeeds; if one fails, it reports that id in a
 * NullPointerException. Callers then read the public final fields directly, and getRoot supplies
 * the view to display.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundImageView;

/**
 * A picture or private video from the anchor, locked behind a price until it is paid for.
 */
public final class ItemMessageAnchorImageBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after all eight lookups succeed, so a layout with
   * a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, which runs only after
   * bind's null checks, so the non-null annotations hold for the binding's whole life.
   */
  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ImageView itemChatLockIv;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Declared as RoundImageView, so the layout's iv_pic must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final RelativeLayout rlChatPhotoLayout;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvPicPrice;

  private ItemMessageAnchorImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButton, @NonNull ImageView itemChatLockIv,
      @NonNull ImageView ivAvatar, @NonNull RoundImageView ivPic, @NonNull ImageView ivVideoPlay,
      @NonNull RelativeLayout rlChatPhotoLayout, @NonNull TextView tvMessageTime,
      @NonNull TextView tvPicPrice) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.itemChatLockIv = itemChatLockIv;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.ivVideoPlay = ivVideoPlay;
    this.rlChatPhotoLayout = rlChatPhotoLayout;
    this.tvMessageTime = tvMessageTime;
    this.tvPicPrice = tvPicPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAnchorImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent even with attach false lets the inflater build the root's layout params from
   * that parent's type.
   */
  @NonNull
  public static ItemMessageAnchorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.item_message_anchor_image, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemMessageAnchorImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      // For example, if both iv_pic and tv_pic_price are absent, iv_pic's break comes first, so
      // only iv_pic is named in the message.
      id = R.id.cl_button;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.item_chat_lock_iv;
      ImageView itemChatLockIv = ViewBindings.findChildViewById(rootView, id);
      if (itemChatLockIv == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.rl_chat_photo_layout;
      RelativeLayout rlChatPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatPhotoLayout == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_pic_price;
      TextView tvPicPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPicPrice == null) {
        break missingId;
      }

      return new ItemMessageAnchorImageBinding((ConstraintLayout) rootView, clButton,
          itemChatLockIv, ivAvatar, ivPic, ivVideoPlay, rlChatPhotoLayout, tvMessageTime,
          tvPicPrice);
    }
    // Reached only through a break: id holds the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its full package:type/entry name, such as one ending
    // in id/cl_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
