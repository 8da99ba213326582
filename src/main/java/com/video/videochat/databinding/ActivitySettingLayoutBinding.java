/*
 * Holds the eight required views of the settings layout as final fields, filled once by bind.
 * Inflate builds the tree from R.layout.activity_setting_layout and passes its root to bind. Bind
 * looks the ids up in a fixed order and throws, naming the first one absent, so a returned binding
 * never has a null field.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;

/**
 * Views of the settings: the title bar, the entries to account security and the block list, clear cache with its size, do-not-disturb, delete account and log out.
 */
public final class ActivitySettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final TextView accountSafetyLayout;

  @NonNull
  public final TextView blocklistLayout;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final SwitchCompat doNotDisturb;

  @NonNull
  public final TextView accountCancelLayout;

  @NonNull
  public final TextView logoutLayout;

  /**
   * Private, so bind is the only way to build one, and every argument has already passed its null
   * check.
   */
  private ActivitySettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarView titleLayout, @NonNull TextView accountSafetyLayout, @NonNull TextView blocklistLayout, @NonNull LinearLayout clearCacheLayout, @NonNull TextView cacheSize, @NonNull SwitchCompat doNotDisturb, @NonNull TextView accountCancelLayout, @NonNull TextView logoutLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.accountSafetyLayout = accountSafetyLayout;
    this.blocklistLayout = blocklistLayout;
    this.clearCacheLayout = clearCacheLayout;
    this.cacheSize = cacheSize;
    this.doNotDisturb = doNotDisturb;
    this.accountCancelLayout = accountCancelLayout;
    this.logoutLayout = logoutLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a null parent and no attach, so the returned root is not yet inside any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: false keeps the returned view the layout's root rather than
    // the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_setting_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that failed, so
    // the code after the block knows which view to report.
    missingId: {
      // Order decides the reported id: with both title_layout and logout_layout absent, the
      // message names title_layout.
      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.account_safety_layout;
      TextView accountSafetyLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSafetyLayout == null) {
        break missingId;
      }

      id = R.id.blocklist_layout;
      TextView blocklistLayout = ViewBindings.findChildViewById(rootView, id);
      if (blocklistLayout == null) {
        break missingId;
      }

      id = R.id.clear_cache_layout;
      LinearLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.cache_size;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.do_not_disturb;
      SwitchCompat doNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturb == null) {
        break missingId;
      }

      id = R.id.account_cancel_layout;
      TextView accountCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelLayout == null) {
        break missingId;
      }

      id = R.id.logout_layout;
      TextView logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout, the type
      // getRoot returns.
      return new ActivitySettingLayoutBinding((LinearLayout) rootView, titleLayout, accountSafetyLayout, blocklistLayout, clearCacheLayout, cacheSize, doNotDisturb, accountCancelLayout, logoutLayout);
    }
    // Reached only through a break, so id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
