/*
 * Binds one conversation row: a LinearLayout root holding an icon, a delete selector image, a date
 * container, an OnlineStateView and four text views. inflate builds item_message_dialogue and
 * passes its root to bind. bind looks up eight children by id, reuses the root as llItem and
 * returns a binding with all nine view fields set. Any absent id stops the sequence and is
 * reported by name in a NullPointerException, so a layout edit that drops or renames one of these
 * ids breaks every bind call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.OnlineStateView;

public final class ItemMessageDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogueIcon;

  @NonNull
  public final ImageView ivSelectorDelete;

  @NonNull
  public final LinearLayout llDialogueDate;

  /**
   * The root view itself, exposed under its own field name and never looked up by id.
   */
  @NonNull
  public final LinearLayout llItem;

  /**
   * A view type from com.video.videochat.view, bound the same way as the framework views.
   */
  @NonNull
  public final OnlineStateView osvOnlineState;

  @NonNull
  public final TextView tvDialogueContent;

  @NonNull
  public final TextView tvDialogueDate;

  @NonNull
  public final TextView tvDialogueName;

  @NonNull
  public final TextView tvDialogueNum;

  private ItemMessageDialogueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogueIcon, @NonNull ImageView ivSelectorDelete,
      @NonNull LinearLayout llDialogueDate, @NonNull LinearLayout llItem,
      @NonNull OnlineStateView osvOnlineState, @NonNull TextView tvDialogueContent,
      @NonNull TextView tvDialogueDate, @NonNull TextView tvDialogueName,
      @NonNull TextView tvDialogueNum) {
    this.rootView = rootView;
    this.ivDialogueIcon = ivDialogueIcon;
    this.ivSelectorDelete = ivSelectorDelete;
    this.llDialogueDate = llDialogueDate;
    this.llItem = llItem;
    this.osvOnlineState = osvOnlineState;
    this.tvDialogueContent = tvDialogueContent;
    this.tvDialogueDate = tvDialogueDate;
    this.tvDialogueName = tvDialogueName;
    this.tvDialogueNum = tvDialogueNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_message_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDialogueBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.iv_dialogue_icon;
      ImageView ivDialogueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogueIcon == null) {
        break missingId;
      }

      id = R.id.iv_selector_delete;
      ImageView ivSelectorDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorDelete == null) {
        break missingId;
      }

      id = R.id.ll_dialogue_date;
      LinearLayout llDialogueDate = ViewBindings.findChildViewById(rootView, id);
      if (llDialogueDate == null) {
        break missingId;
      }

      // Taken from the root directly, with no id or null check; a root other than a LinearLayout
      // throws ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      // Lookup order decides which id is reported; with both osv_online_state and tv_dialogue_date
      // missing, the error names osv_online_state because it is checked first.
      id = R.id.osv_online_state;
      OnlineStateView osvOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (osvOnlineState == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_content;
      TextView tvDialogueContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogueContent == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_date;
      TextView tvDialogueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogueDate == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_name;
      TextView tvDialogueName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogueName == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_num;
      TextView tvDialogueNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogueNum == null) {
        break missingId;
      }

      return new ItemMessageDialogueBinding((LinearLayout) rootView, ivDialogueIcon,
          ivSelectorDelete, llDialogueDate, llItem, osvOnlineState, tvDialogueContent,
          tvDialogueDate, tvDialogueName, tvDialogueNum);
    }
    // Reached only by a break, so id names the lookup that failed; the message ends with the full
    // resource name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
