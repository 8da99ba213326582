/*
 * Ties the profile editor's layout to typed view fields. inflate builds the view tree without
 * attaching it, optionally adds it to a parent, then hands the root to bind; bind looks up five
 * children by id in a fixed order and either returns a binding or throws naming the first id not
 * found. All fields are final and set once in the private constructor, so a binding never holds a
 * missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;

/**
 * Views of the profile editor: the title bar, the avatar, the nickname, the photo list and its add button.
 */
public final class ActivityEditProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final ImageView editAvatar;

  @NonNull
  public final TextView nicknameLayout;

  @NonNull
  public final RecyclerView albumRecyclerview;

  @NonNull
  public final TextView uploadPicture;

  /**
   * Private, so bind is the only way in, and only after every lookup succeeded.
   */
  private ActivityEditProfileLayoutBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarView titleLayout, @NonNull ImageView editAvatar, @NonNull TextView nicknameLayout, @NonNull RecyclerView albumRecyclerview, @NonNull TextView uploadPicture) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.editAvatar = editAvatar;
    this.nicknameLayout = nicknameLayout;
    this.albumRecyclerview = albumRecyclerview;
    this.uploadPicture = uploadPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its LayoutParams here; passing true would make inflate return the
    // parent instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_edit_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view; for example, with
    // edit_avatar and upload_picture both absent, the message names only edit_avatar.
    int id;
    missingId: {
      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.edit_avatar;
      ImageView editAvatar = ViewBindings.findChildViewById(rootView, id);
      if (editAvatar == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      TextView nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.album_recyclerview;
      RecyclerView albumRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (albumRecyclerview == null) {
        break missingId;
      }

      id = R.id.upload_picture;
      TextView uploadPicture = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityEditProfileLayoutBinding((LinearLayout) rootView, titleLayout, editAvatar, nicknameLayout, albumRecyclerview, uploadPicture);
    }
    // getResourceName turns the int id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
