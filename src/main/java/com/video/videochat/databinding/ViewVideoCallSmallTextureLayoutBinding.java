package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

/**
 * Views of the small video window: its TextureView and the mask shown while no video plays.
 */
public final class ViewVideoCallSmallTextureLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSmallVideoMask;

  @NonNull
  public final TextureView textureSmallView;

  private ViewVideoCallSmallTextureLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSmallVideoMask, @NonNull TextureView textureSmallView) {
    this.rootView = rootView;
    this.ivSmallVideoMask = ivSmallVideoMask;
    this.textureSmallView = textureSmallView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCallSmallTextureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCallSmallTextureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.view_video_call_small_texture_layout, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCallSmallTextureLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.iv_small_video_mask;
      ImageView ivSmallVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallVideoMask == null) {
        break missingId;
      }

      id = R.id.texture_small_view;
      TextureView textureSmallView = ViewBindings.findChildViewById(rootView, id);
      if (textureSmallView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewVideoCallSmallTextureLayoutBinding((FrameLayout) rootView, ivSmallVideoMask,
          textureSmallView);
    }
    // Reached only through a break: id holds the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
