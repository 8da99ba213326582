/*
 * Binds the award item layout, whose LinearLayout root holds a free-badge container, a picture and
 * two text views. inflate builds item_award and calls bind, which looks up each child by id in a
 * fixed order. bind returns an object holding every view, or throws NullPointerException naming
 * the first id it did not find.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ItemAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFree;

  /**
   * Same object as the root, kept under its own field name; getRoot returns it as well.
   */
  @NonNull
  public final LinearLayout clItem;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvSignStatus;

  private ItemAwardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clFree,
      @NonNull LinearLayout clItem, @NonNull ImageView ivPic, @NonNull TextView tvFree,
      @NonNull TextView tvSignStatus) {
    this.rootView = rootView;
    this.clFree = clFree;
    this.clItem = clItem;
    this.ivPic = ivPic;
    this.tvFree = tvFree;
    this.tvSignStatus = tvSignStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the view is added
    // to parent here, before binding.
    View root = inflater.inflate(R.layout.item_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.cl_free;
      ConstraintLayout clFree = ViewBindings.findChildViewById(rootView, id);
      if (clFree == null) {
        break missingId;
      }

      // The root stands in for cl_item, so no lookup or null check is done for it; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout clItem = (LinearLayout) rootView;

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      return new ItemAwardBinding((LinearLayout) rootView, clFree, clItem, ivPic, tvFree,
          tvSignStatus);
    }
    // Reached only through a break, so id holds the failing lookup: if tv_free is absent, the
    // message ends with the full resource name of tv_free in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
