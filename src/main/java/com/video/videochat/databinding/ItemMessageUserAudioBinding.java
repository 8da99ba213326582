/*
 * Turns this row's layout into typed view fields. inflate builds the view tree and passes its root
 * to bind. bind looks up each required child by id and either builds the binding or throws, naming
 * the first id it could not find. The private constructor sets every field once, so any binding a
 * caller receives holds all of its views, none null.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * A voice message the user sent, with its send state.
 */
public final class ItemMessageUserAudioBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot replace the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMessageFail;

  @NonNull
  public final ImageView ivVoicePlay;

  /**
   * Typed as a view class from this app, so the layout's view with this id must be an instance of
   * it.
   */
  @NonNull
  public final IMMsgErrorTipsView llMessageError;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final ProgressBar pbMessageSend;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private, so bind is the only way to get an instance. No checks are needed here because bind
   * has already confirmed that every argument is non-null.
   */
  private ItemMessageUserAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivMessageFail, @NonNull ImageView ivVoicePlay,
      @NonNull IMMsgErrorTipsView llMessageError, @NonNull LinearLayout llVoice,
      @NonNull ProgressBar pbMessageSend, @NonNull TextView tvMessageTime,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMessageFail = ivMessageFail;
    this.ivVoicePlay = ivVoicePlay;
    this.llMessageError = llMessageError;
    this.llVoice = llVoice;
    this.pbMessageSend = pbMessageSend;
    this.tvMessageTime = tvMessageTime;
    this.tvVoiceTime = tvVoiceTime;
  }

  /**
   * Returns ConstraintLayout instead of View, so callers need no cast to use the root's layout
   * API.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageUserAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent still matters when attachToParent is false, because the inflater uses it to
   * build the root's layout params.
   */
  @NonNull
  public static ItemMessageUserAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.item_message_user_audio, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      // The root already carries the parent's layout params from inflation, so it is added with
      // the correct sizing.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMessageUserAudioBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // If the layout's view with this id has a different type, this assignment throws
      // ClassCastException instead of returning null.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_message_fail;
      ImageView ivMessageFail = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageFail == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.ll_message_error;
      IMMsgErrorTipsView llMessageError = ViewBindings.findChildViewById(rootView, id);
      if (llMessageError == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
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

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMessageUserAudioBinding((ConstraintLayout) rootView, ivAvatar, ivMessageFail,
          ivVoicePlay, llMessageError, llVoice, pbMessageSend, tvMessageTime, tvVoiceTime);
    }
    // Reached only through a break: id holds the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view by its full resource name, such as one ending in id/ll_voice when
    // that view is missing, rather than by its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
