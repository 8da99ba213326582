/*
 * Ties the five required views of the match-success layout to final fields after checking that
 * each exists. Inflate builds the tree from R.layout.activity_video_matching_success_layout and
 * optionally adds it to the parent. Bind then looks up each id in turn, returning a binding only
 * when all five are found and throwing otherwise.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

/**
 * Binding for activity_video_matching_success_layout: both avatars, the match text, the call button and a close button.
 */
public final class ActivityVideoMatchingSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCallVideo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMineSideAvatar;

  @NonNull
  public final ImageView ivOtherSideAvatar;

  @NonNull
  public final TextView tvVideoMatchingSuccess;

  /**
   * Private: only bind calls it, once all five lookups have succeeded.
   */
  private ActivityVideoMatchingSuccessLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCallVideo, @NonNull ImageView ivClose, @NonNull ImageView ivMineSideAvatar, @NonNull ImageView ivOtherSideAvatar, @NonNull TextView tvVideoMatchingSuccess) {
    this.rootView = rootView;
    this.ivCallVideo = ivCallVideo;
    this.ivClose = ivClose;
    this.ivMineSideAvatar = ivMineSideAvatar;
    this.ivOtherSideAvatar = ivOtherSideAvatar;
    this.tvVideoMatchingSuccess = tvVideoMatchingSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMatchingSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMatchingSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root comes back, the view bind expects;
    // attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.activity_video_matching_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMatchingSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id on the missing view; the first absent
    // id in source order is the one reported, e.g. iv_close before iv_other_side_avatar.
    missingId: {
      id = R.id.iv_call_video;
      ImageView ivCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mine_side_avatar;
      ImageView ivMineSideAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSideAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_side_avatar;
      ImageView ivOtherSideAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherSideAvatar == null) {
        break missingId;
      }

      id = R.id.tv_video_matching_success;
      TextView tvVideoMatchingSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMatchingSuccess == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityVideoMatchingSuccessLayoutBinding((ConstraintLayout) rootView, ivCallVideo, ivClose, ivMineSideAvatar, ivOtherSideAvatar, tvVideoMatchingSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so a layout lacking one of
    // these ids fails at bind time with that id named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
