package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

/**
 * Views of the common title bar. CommonTitleBarView inflates the layout into itself and binds the
 * view it gets back, so bind also accepts the title bar view, a ConstraintLayout too.
 */
public final class CommonTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtnRight;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMiddle;

  private CommonTitleBarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBtnRight, @NonNull TextView tvBtnRight, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleMiddle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBtnRight = ivBtnRight;
    this.tvBtnRight = tvBtnRight;
    this.tvTitle = tvTitle;
    this.tvTitleMiddle = tvTitleMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.common_title_bar_layout, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_right;
      ImageView ivBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_btn_right;
      TextView tvBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_middle;
      TextView tvTitleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMiddle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CommonTitleBarLayoutBinding((ConstraintLayout) rootView, ivBack, ivBtnRight,
          tvBtnRight, tvTitle, tvTitleMiddle);
    }
    // Reached only through a break: id holds the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
