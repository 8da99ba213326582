package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.EmptyControlVideo;
import com.video.videochat.view.WaveView;

/**
 * Views of the centred floating call invitation: the anchor's video under a mask, the ripple
 * behind the call button, and close.
 */
public final class ViewVideoCallCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVideoMask;

  @NonNull
  public final LinearLayout videoCallBtnLayout;

  @NonNull
  public final EmptyControlVideo videoPlayer;

  @NonNull
  public final WaveView waveView;

  private ViewVideoCallCenterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivVideoMask,
      @NonNull LinearLayout videoCallBtnLayout, @NonNull EmptyControlVideo videoPlayer,
      @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVideoMask = ivVideoMask;
    this.videoCallBtnLayout = videoCallBtnLayout;
    this.videoPlayer = videoPlayer;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCallCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCallCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.view_video_call_center_layout, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCallCenterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_video_mask;
      ImageView ivVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMask == null) {
        break missingId;
      }

      id = R.id.video_call_btn_layout;
      LinearLayout videoCallBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBtnLayout == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewVideoCallCenterLayoutBinding((FrameLayout) rootView, ivClose, ivVideoMask,
          videoCallBtnLayout, videoPlayer, waveView);
    }
    // Reached only through a break: id holds the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
