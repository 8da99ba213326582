/*
 * Binds the views of the view_dynamic_header layout to typed final fields, among them several
 * custom widgets and round-corner views. Both inflate methods end in bind. bind looks up
 * twenty-five child views by id, in a fixed order, and throws at the first one it cannot find,
 * naming that view. Only when every lookup succeeds does it call the private constructor with all
 * of them and the root cast to ConstraintLayout. After that the instance just holds these
 * references; nothing in it changes.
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
import com.video.videochat.view.GiftListView;
import com.video.videochat.view.PicHorPreviewView;
import com.video.videochat.view.VipLevelView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundTextView;

public final class ViewDynamicHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root after binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout callUnitPrice;

  @NonNull
  public final RoundConstraintLayout callVideoTop;

  @NonNull
  public final GiftListView giftListView;

  @NonNull
  public final RoundConstraintLayout intimacyLayout;

  @NonNull
  public final ImageView ivCallVideoTop;

  @NonNull
  public final ImageView ivIntimacyHeart;

  @NonNull
  public final ImageView ivPersonalHeader;

  @NonNull
  public final RoundImageView ivStartOrVipLogo;

  @NonNull
  public final ConstraintLayout personalHeaderLayout;

  @NonNull
  public final PicHorPreviewView picPreviewView;

  @NonNull
  public final RoundConstraintLayout privateChatTop;

  @NonNull
  public final TextView tvCallVideoTop;

  @NonNull
  public final RoundTextView tvFollow;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final RoundTextView tvUserAge;

  @NonNull
  public final RoundTextView tvUserId;

  @NonNull
  public final TextView tvUserIntroduction;

  @NonNull
  public final RoundTextView tvUserRegion;

  @NonNull
  public final LinearLayout userIntroductionLayout;

  @NonNull
  public final ConstraintLayout userNameVipInfo;

  @NonNull
  public final VipLevelView vipLevelView;

  /**
   * Receives the twenty-five views by position in field order. Several share a type, such as
   * callVideoTop, intimacyLayout and privateChatTop as RoundConstraintLayout or the many
   * TextViews, so a swapped argument still compiles but points a field at the wrong view.
   */
  private ViewDynamicHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout callUnitPrice, @NonNull RoundConstraintLayout callVideoTop,
      @NonNull GiftListView giftListView, @NonNull RoundConstraintLayout intimacyLayout,
      @NonNull ImageView ivCallVideoTop, @NonNull ImageView ivIntimacyHeart,
      @NonNull ImageView ivPersonalHeader, @NonNull RoundImageView ivStartOrVipLogo,
      @NonNull ConstraintLayout personalHeaderLayout, @NonNull PicHorPreviewView picPreviewView,
      @NonNull RoundConstraintLayout privateChatTop, @NonNull TextView tvCallVideoTop,
      @NonNull RoundTextView tvFollow, @NonNull TextView tvGiftTitle, @NonNull TextView tvIntimacy,
      @NonNull TextView tvName, @NonNull TextView tvUnit, @NonNull TextView tvUnitPrice,
      @NonNull RoundTextView tvUserAge, @NonNull RoundTextView tvUserId,
      @NonNull TextView tvUserIntroduction, @NonNull RoundTextView tvUserRegion,
      @NonNull LinearLayout userIntroductionLayout, @NonNull ConstraintLayout userNameVipInfo,
      @NonNull VipLevelView vipLevelView) {
    this.rootView = rootView;
    this.callUnitPrice = callUnitPrice;
    this.callVideoTop = callVideoTop;
    this.giftListView = giftListView;
    this.intimacyLayout = intimacyLayout;
    this.ivCallVideoTop = ivCallVideoTop;
    this.ivIntimacyHeart = ivIntimacyHeart;
    this.ivPersonalHeader = ivPersonalHeader;
    this.ivStartOrVipLogo = ivStartOrVipLogo;
    this.personalHeaderLayout = personalHeaderLayout;
    this.picPreviewView = picPreviewView;
    this.privateChatTop = privateChatTop;
    this.tvCallVideoTop = tvCallVideoTop;
    this.tvFollow = tvFollow;
    this.tvGiftTitle = tvGiftTitle;
    this.tvIntimacy = tvIntimacy;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvUnitPrice = tvUnitPrice;
    this.tvUserAge = tvUserAge;
    this.tvUserId = tvUserId;
    this.tvUserIntroduction = tvUserIntroduction;
    this.tvUserRegion = tvUserRegion;
    this.userIntroductionLayout = userIntroductionLayout;
    this.userNameVipInfo = userNameVipInfo;
    this.vipLevelView = vipLevelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the layout's own root comes back for binding.
    // The parent, when given, still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_dynamic_header, parent, false);
    if (attachToParent) {
      // Adds the root only after inflating, so bind always receives the layout root and not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id on the view that failed. For
    // example, if the first three views are found but intimacy_layout is not, id equals
    // R.id.intimacy_layout and the exception names it. Later lookups are then skipped.
    missingId: {
      id = R.id.call_unit_price;
      LinearLayout callUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (callUnitPrice == null) {
        break missingId;
      }

      id = R.id.call_video_top;
      RoundConstraintLayout callVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (callVideoTop == null) {
        break missingId;
      }

      id = R.id.gift_list_view;
      // The lookup result is cast to the declared type at this assignment, so if the layout holds
      // a view of another class under gift_list_view, bind throws ClassCastException rather than
      // the missing-view exception.
      GiftListView giftListView = ViewBindings.findChildViewById(rootView, id);
      if (giftListView == null) {
        break missingId;
      }

      id = R.id.intimacy_layout;
      RoundConstraintLayout intimacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (intimacyLayout == null) {
        break missingId;
      }

      id = R.id.iv_call_video_top;
      ImageView ivCallVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideoTop == null) {
        break missingId;
      }

      id = R.id.iv_intimacy_heart;
      ImageView ivIntimacyHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyHeart == null) {
        break missingId;
      }

      id = R.id.iv_personal_header;
      ImageView ivPersonalHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalHeader == null) {
        break missingId;
      }

      id = R.id.iv_start_or_vip_logo;
      // Same typed-lookup rule: the view tagged iv_start_or_vip_logo must be a RoundImageView or a
      // subclass, not a plain ImageView.
      RoundImageView ivStartOrVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStartOrVipLogo == null) {
        break missingId;
      }

      id = R.id.personal_header_layout;
      ConstraintLayout personalHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalHeaderLayout == null) {
        break missingId;
      }

      id = R.id.pic_preview_view;
      PicHorPreviewView picPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (picPreviewView == null) {
        break missingId;
      }

      id = R.id.private_chat_top;
      RoundConstraintLayout privateChatTop = ViewBindings.findChildViewById(rootView, id);
      if (privateChatTop == null) {
        break missingId;
      }

      id = R.id.tv_call_video_top;
      TextView tvCallVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCallVideoTop == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      // tv_follow, like the user age, id and region views, must be a RoundTextView; a plain
      // TextView there fails the cast.
      RoundTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_user_age;
      RoundTextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      RoundTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_introduction;
      TextView tvUserIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_user_region;
      RoundTextView tvUserRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRegion == null) {
        break missingId;
      }

      id = R.id.user_introduction_layout;
      LinearLayout userIntroductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIntroductionLayout == null) {
        break missingId;
      }

      id = R.id.user_name_vip_info;
      ConstraintLayout userNameVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (userNameVipInfo == null) {
        break missingId;
      }

      id = R.id.vip_level_view;
      // Last of the twenty-five checks; the constructor call below is reached only if this one and
      // all earlier ones found their view.
      VipLevelView vipLevelView = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here after all child lookups have passed.
      return new ViewDynamicHeaderBinding((ConstraintLayout) rootView, callUnitPrice, callVideoTop,
          giftListView, intimacyLayout, ivCallVideoTop, ivIntimacyHeart, ivPersonalHeader,
          ivStartOrVipLogo, personalHeaderLayout, picPreviewView, privateChatTop, tvCallVideoTop,
          tvFollow, tvGiftTitle, tvIntimacy, tvName, tvUnit, tvUnitPrice, tvUserAge, tvUserId,
          tvUserIntroduction, tvUserRegion, userIntroductionLayout, userNameVipInfo, vipLevelView);
    }
    // Converts the failing numeric id into its package:type/name resource string, so the error
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
