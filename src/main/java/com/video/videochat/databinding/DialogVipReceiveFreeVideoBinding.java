/*
 * Binds the dialog_vip_receive_free_video layout, exposing its two required text views and its
 * ConstraintLayout root. inflate loads the layout and delegates to bind, which looks up both ids
 * in order and throws, naming the absent view, if either one is missing.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class DialogVipReceiveFreeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFreeCallTime;

  @NonNull
  public final TextView tvReceiveFreeVideo;

  /**
   * Reached only from bind, once both text views have been found.
   */
  private DialogVipReceiveFreeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFreeCallTime, @NonNull TextView tvReceiveFreeVideo) {
    this.rootView = rootView;
    this.tvFreeCallTime = tvFreeCallTime;
    this.tvReceiveFreeVideo = tvReceiveFreeVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipReceiveFreeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipReceiveFreeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; when attachToParent is true, a
    // non-null parent is required for the addView call below.
    View root = inflater.inflate(R.layout.dialog_vip_receive_free_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipReceiveFreeVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // tv_free_call_time is checked first, so if both views are missing, the message names
    // tv_free_call_time and the second lookup never runs.
    missingId: {
      id = R.id.tv_free_call_time;
      TextView tvFreeCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCallTime == null) {
        break missingId;
      }

      id = R.id.tv_receive_free_video;
      TextView tvReceiveFreeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveFreeVideo == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout; findChildViewById did not
      // check rootView itself, only the views below it.
      return new DialogVipReceiveFreeVideoBinding((ConstraintLayout) rootView, tvFreeCallTime,
          tvReceiveFreeVideo);
    }
    // Converts the id left by the break into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
