/*
 * Wraps one chat-row layout holding an avatar, a gift image, a time and the send-state views: a
 * failure icon, an error tips view and a progress bar. inflate builds the layout and passes its
 * root to bind. bind resolves six ids in alphabetical order and creates the object only after all
 * six are found; otherwise it stops at the first absent id and reports it in a
 * NullPointerException. Callers read the public final fields directly.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.IMMsgErrorTipsView;

/**
 * A gift the user sent, with its send state.
 */
public final class ItemMessageGiftTextBinding implements ViewBinding {
  /**
   * The ConstraintLayout cast in bind comes after the six lookups, so a layout with another root
   * type passes them all and then fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMessageFail;

  /**
   * Declared with IMMsgErrorTipsView, so the layout's ll_message_error must be that class for
   * bind's assignment to succeed.
   */
  @NonNull
  public final IMMsgErrorTipsView llMessageError;

  @NonNull
  public final ProgressBar pbMessageSend;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Private and called only from bind once every lookup is non-null, which is what backs the
   * non-null field annotations.
   */
  private ItemMessageGiftTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivGift, @NonNull ImageView ivMessageFail,
      @NonNull IMMsgErrorTipsView llMessageError, @NonNull ProgressBar pbMessageSend,
      @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.ivMessageFail = ivMessageFail;
    this.llMessageError = llMessageError;
    this.pbMessageSend = pbMessageSend;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGiftTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageGiftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.item_message_gift_text, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, and because bind
    // runs afterwards, a missing id throws with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageGiftTextBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      // For example, if iv_gift and pb_message_send are both absent, iv_gift's break fires first,
      // so the message names only iv_gift.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_message_fail;
      ImageView ivMessageFail = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageFail == null) {
        break missingId;
      }

      id = R.id.ll_message_error;
      IMMsgErrorTipsView llMessageError = ViewBindings.findChildViewById(rootView, id);
      if (llMessageError == null) {
        break missingId;
      }

      id = R.id.pb_message_send;
      ProgressBar pbMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (pbMessageSend == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      return new ItemMessageGiftTextBinding((ConstraintLayout) rootView, ivAvatar, ivGift,
          ivMessageFail, llMessageError, pbMessageSend, tvMessageTime);
    }
    // Reached only through a break: id holds the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name of the id for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
