/*
 * Holds the ringing screen's root ConstraintLayout and nine child views found by id, so callers
 * use fields instead of repeated lookups. Both inflate methods end in bind, and a caller holding
 * an already inflated root can call bind directly. bind looks the views up in a fixed order and
 * builds the binding only when all nine are found; otherwise it throws with the first missing id's
 * resource name. Each field is final and set once by the private constructor.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.WaveView;

/**
 * Views of the ringing screen: the blurred background, the anchor's avatar and name, the
 * ripple behind the answer button, answer and hang up.
 */
public final class ViewVideoCallConnectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout callVideoAnswerLayout;

  @NonNull
  public final ImageView ivCallVideoAnswer;

  @NonNull
  public final ImageView ivCallVideoHangUp;

  @NonNull
  public final ImageView ivHeadAvatar;

  @NonNull
  public final ImageView ivHeadAvatarFrame;

  @NonNull
  public final ImageView ivVideoConnectBg;

  /**
   * Typed as FrameLayout although its name starts with iv; findChildViewById takes its type from
   * this declaration, so the view with this id must be a FrameLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout ivVideoConnectBgContainer;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final WaveView waveView;

  /**
   * Private, so bind is the only way in, and it calls this only after every lookup returned
   * non-null, which keeps each NonNull field set.
   */
  private ViewVideoCallConnectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout callVideoAnswerLayout, @NonNull ImageView ivCallVideoAnswer,
      @NonNull ImageView ivCallVideoHangUp, @NonNull ImageView ivHeadAvatar,
      @NonNull ImageView ivHeadAvatarFrame, @NonNull ImageView ivVideoConnectBg,
      @NonNull FrameLayout ivVideoConnectBgContainer, @NonNull TextView tvAnchorName,
      @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.callVideoAnswerLayout = callVideoAnswerLayout;
    this.ivCallVideoAnswer = ivCallVideoAnswer;
    this.ivCallVideoHangUp = ivCallVideoHangUp;
    this.ivHeadAvatar = ivHeadAvatar;
    this.ivHeadAvatarFrame = ivHeadAvatarFrame;
    this.ivVideoConnectBg = ivVideoConnectBg;
    this.ivVideoConnectBgContainer = ivVideoConnectBgContainer;
    this.tvAnchorName = tvAnchorName;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that was passed to bind; when inflate was called without attaching, the caller
    // must add this root to a parent or window itself.
    return rootView;
  }

  @NonNull
  public static ViewVideoCallConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCallConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.view_video_call_connect_layout, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if every view but iv_head_avatar is present, the first three lookups succeed, the
   * fourth breaks out with id set to R.id.iv_head_avatar, and the message names that id.
   */
  @NonNull
  public static ViewVideoCallConnectLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.call_video_answer_layout;
      // Returns null when no view under rootView carries this id, which sends control to the error
      // path below.
      FrameLayout callVideoAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (callVideoAnswerLayout == null) {
        break missingId;
      }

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

      id = R.id.iv_head_avatar_frame;
      ImageView ivHeadAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_video_connect_bg;
      ImageView ivVideoConnectBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoConnectBg == null) {
        break missingId;
      }

      id = R.id.iv_video_connect_bg_container;
      FrameLayout ivVideoConnectBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoConnectBgContainer == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      // The same id is used in the centred invitation layout; this lookup searches only under this
      // rootView, so the two layouts do not clash.
      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewVideoCallConnectLayoutBinding((ConstraintLayout) rootView,
          callVideoAnswerLayout, ivCallVideoAnswer, ivCallVideoHangUp, ivHeadAvatar,
          ivHeadAvatarFrame, ivVideoConnectBg, ivVideoConnectBgContainer, tvAnchorName, waveView);
    }
    // Reached only through a break: id holds the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: callers get either all nine views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
