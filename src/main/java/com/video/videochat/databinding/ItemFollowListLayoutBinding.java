/*
 * Binds one row of the follow list: a ConstraintLayout root with an image and four text views.
 * inflate creates item_follow_list_layout and hands it to bind. bind resolves the five children by
 * id in order, reuses the root as itemFollowListLayout and builds the binding. The first missing
 * id ends the lookups with a NullPointerException naming it.
 */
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

public final class ItemFollowListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarUrl;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView intimacyTv;

  /**
   * Same object as rootView and getRoot; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout itemFollowListLayout;

  @NonNull
  public final TextView nickname;

  private ItemFollowListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarUrl, @NonNull TextView countryTv, @NonNull TextView follow,
      @NonNull TextView intimacyTv, @NonNull ConstraintLayout itemFollowListLayout,
      @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatarUrl = avatarUrl;
    this.countryTv = countryTv;
    this.follow = follow;
    this.intimacyTv = intimacyTv;
    this.itemFollowListLayout = itemFollowListLayout;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always the item root; addView then
    // attaches it when requested.
    View root = inflater.inflate(R.layout.item_follow_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowListLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.intimacy_tv;
      TextView intimacyTv = ViewBindings.findChildViewById(rootView, id);
      if (intimacyTv == null) {
        break missingId;
      }

      // The root is cast rather than found, so its id is never checked; this cast needs a
      // ConstraintLayout root, as the cast at construction does.
      ConstraintLayout itemFollowListLayout = (ConstraintLayout) rootView;

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // Every field is non-null here, because any lookup that returned null broke out before this
      // return.
      return new ItemFollowListLayoutBinding((ConstraintLayout) rootView, avatarUrl, countryTv,
          follow, intimacyTv, itemFollowListLayout, nickname);
    }
    // Runs only after a break; a row without intimacy_tv, for example, leaves id as
    // R.id.intimacy_tv, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
