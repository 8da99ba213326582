package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.video.view.AnchorVideoFrameView;
import com.video.videochat.video.view.VideoCallConnectView;
import com.video.videochat.video.view.VideoCallSettingView;
import com.video.videochat.video.view.VideoCallVideoView;

/**
 * Views of the call screen: the anchor's frame, the connecting view, the video view and the
 * settings view over them.
 */
public final class ActivityVideoCallLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoCallConnectView connectingView;

  @NonNull
  public final AnchorVideoFrameView frameView;

  @NonNull
  public final VideoCallSettingView settingView;

  @NonNull
  public final View topLineBg;

  @NonNull
  public final VideoCallVideoView videoView;

  private ActivityVideoCallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoCallConnectView connectingView, @NonNull AnchorVideoFrameView frameView,
      @NonNull VideoCallSettingView settingView, @NonNull View topLineBg,
      @NonNull VideoCallVideoView videoView) {
    this.rootView = rootView;
    this.connectingView = connectingView;
    this.frameView = frameView;
    this.settingView = settingView;
    this.topLineBg = topLineBg;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_video_call_layout, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.connecting_view;
      VideoCallConnectView connectingView = ViewBindings.findChildViewById(rootView, id);
      if (connectingView == null) {
        break missingId;
      }

      id = R.id.frame_view;
      AnchorVideoFrameView frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.setting_view;
      VideoCallSettingView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.top_line_bg;
      View topLineBg = ViewBindings.findChildViewById(rootView, id);
      if (topLineBg == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoCallVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityVideoCallLayoutBinding((ConstraintLayout) rootView, connectingView,
          frameView, settingView, topLineBg, videoView);
    }
    // Reached only through a break: id holds the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
