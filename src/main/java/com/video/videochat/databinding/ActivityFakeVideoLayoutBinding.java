/*
 * Ties the incoming video call screen's layout to typed fields for the answer and hang-up images,
 * the avatar, the anchor's name and the video player. inflate creates the tree detached,
 * optionally adds it to a parent and passes its root to bind, which finds the five children by id
 * one after another, throws with the resource name of the first one absent, and otherwise wraps
 * them together with the ConstraintLayout root.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.video.videochat.view.EmptyControlVideo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

/**
 * Binding for activity_fake_video_layout: the inviting anchor's video behind her avatar, name, and the answer and hang-up buttons.
 */
public final class ActivityFakeVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCallVideoAnswer;

  @NonNull
  public final ImageView ivCallVideoHangUp;

  @NonNull
  public final ImageView ivHeadAvatar;

  @NonNull
  public final TextView tvAnchorName;

  /**
   * The binding only holds this player; it neither configures nor starts playback.
   */
  @NonNull
  public final EmptyControlVideo videoPlayer;

  private ActivityFakeVideoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCallVideoAnswer, @NonNull ImageView ivCallVideoHangUp, @NonNull ImageView ivHeadAvatar, @NonNull TextView tvAnchorName, @NonNull EmptyControlVideo videoPlayer) {
    this.rootView = rootView;
    this.ivCallVideoAnswer = ivCallVideoAnswer;
    this.ivCallVideoHangUp = ivCallVideoHangUp;
    this.ivHeadAvatar = ivHeadAvatar;
    this.tvAnchorName = tvAnchorName;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fake_video_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; the view is added as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss: if iv_head_avatar is absent, answer and hang-up are found,
      // then id stays at R.id.iv_head_avatar and the name and player are never searched.
      id = R.id.iv_call_video_answer;
      ImageView ivCallVideoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideoAnswer == null) {
        break missingId;
      }

      id = R.id.iv_call_video_hang_up;
      ImageView ivCallVideoHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideoHangUp == null) {
        break missingId;
      }

      id = R.id.iv_head_avatar;
      ImageView ivHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAvatar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ActivityFakeVideoLayoutBinding((ConstraintLayout) rootView, ivCallVideoAnswer, ivCallVideoHangUp, ivHeadAvatar, tvAnchorName, videoPlayer);
    }
    // Reached only by break, so id is always the missing view's id, never a found one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
