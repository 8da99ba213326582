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
 * One blocked user. The row's root reuses the follow row's id, item_follow_list_layout.
 */
public final class ItemBlockListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarUrl;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final ConstraintLayout itemFollowListLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView remove;

  private ItemBlockListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarUrl, @NonNull TextView countryTv,
      @NonNull ConstraintLayout itemFollowListLayout, @NonNull TextView nickname,
      @NonNull TextView remove) {
    this.rootView = rootView;
    this.avatarUrl = avatarUrl;
    this.countryTv = countryTv;
    this.itemFollowListLayout = itemFollowListLayout;
    this.nickname = nickname;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.item_block_list_layout, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.avatar_url;
      ImageView avatarUrl = ViewBindings.findChildViewById(rootView, id);
      if (avatarUrl == null) {
        break missingId;
      }

      id = R.id.country_tv;
      TextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      // The root carries this id; findChildViewById searches only below the root, so the
      // root is cast instead.
      ConstraintLayout itemFollowListLayout = (ConstraintLayout) rootView;

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemBlockListLayoutBinding((ConstraintLayout) rootView, avatarUrl, countryTv,
          itemFollowListLayout, nickname, remove);
    }
    // Reached only through a break: id holds the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
