package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.video.view.SmallTextureView;

/**
 * Views of the call's video: the large TextureView with its mask and the small window over it.
 */
public final class ViewVideoCallViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLargerMask;

  @NonNull
  public final TextureView textureLargerView;

  @NonNull
  public final SmallTextureView textureSmallView;

  private ViewVideoCallViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLargerMask, @NonNull TextureView textureLargerView,
      @NonNull SmallTextureView textureSmallView) {
    this.rootView = rootView;
    this.ivLargerMask = ivLargerMask;
    this.textureLargerView = textureLargerView;
    this.textureSmallView = textureSmallView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCallViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCallViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.view_video_call_view_layout, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCallViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.iv_larger_mask;
      ImageView ivLargerMask = ViewBindings.findChildViewById(rootView, id);
      if (ivLargerMask == null) {
        break missingId;
      }

      id = R.id.texture_larger_view;
      TextureView textureLargerView = ViewBindings.findChildViewById(rootView, id);
      if (textureLargerView == null) {
        break missingId;
      }

      id = R.id.texture_small_view;
      SmallTextureView textureSmallView = ViewBindings.findChildViewById(rootView, id);
      if (textureSmallView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewVideoCallViewLayoutBinding((ConstraintLayout) rootView, ivLargerMask,
          textureLargerView, textureSmallView);
    }
    // Reached only through a break: id holds the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
