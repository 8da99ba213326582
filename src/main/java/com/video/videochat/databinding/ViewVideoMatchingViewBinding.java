/*
 * Holds typed references to the views of the view_video_matching_view layout so callers can reach
 * them without doing their own lookups. A caller gets an instance from one of the two inflate
 * methods, which build the view tree from the layout resource and pass it to bind. A caller can
 * also call bind directly on a tree that is already inflated. bind looks up each child view by ID
 * in a fixed order and hands all of them to the private constructor, which only stores them. If
 * any lookup returns null, no instance is made and an exception names the missing ID.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.CountryInfoView;
import com.video.videochat.view.EmptyControlVideo;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;

import org.libpag.PAGImageView;

public final class ViewVideoMatchingViewBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot. bind casts the view it
   * receives to ConstraintLayout, so the layout's root must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and assigned once in the constructor. bind constructs an
   * instance only after all its lookups return non-null, so none of these fields is null on a
   * built instance.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout cameraLoadingView;

  @NonNull
  public final CountryInfoView countryInfo;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFollowBtn;

  @NonNull
  public final ImageView ivMineSideCamera;

  @NonNull
  public final ImageView ivOtherSideCamera;

  @NonNull
  public final ImageView ivSheLikeYou;

  @NonNull
  public final ImageView ivVideoMatchingHeart;

  @NonNull
  public final ImageView ivVideoMatchingSunshine;

  @NonNull
  public final ImageView ivYouLikeHer;

  @NonNull
  public final RoundConstraintLayout mineSideView;

  @NonNull
  public final RoundConstraintLayout otherSideView;

  /**
   * The three PAGImageView fields come from the libpag library; this class only stores them and
   * starts nothing on them.
   */
  @NonNull
  public final PAGImageView pagHeart;

  @NonNull
  public final PAGImageView pagMineSizeLove;

  @NonNull
  public final PAGImageView pagOtherSizeLove;

  @NonNull
  public final LinearLayout pbContainer;

  /**
   * The left and right SeekBar instances are looked up under separate IDs and kept as separate
   * fields; nothing here links them.
   */
  @NonNull
  public final SeekBar sbVideoMatchingLeft;

  @NonNull
  public final SeekBar sbVideoMatchingRight;

  @NonNull
  public final TextureView textureMineSide;

  @NonNull
  public final TextView tvMineSideCamera;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOtherSideCamera;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final RoundTextView tvToAuthorize;

  @NonNull
  public final RoundConstraintLayout userInfoLayout;

  @NonNull
  public final RoundLinearLayout userInfoLoadingLayout;

  @NonNull
  public final ConstraintLayout videoMatchingHeartLayout;

  /**
   * Declared with the project's EmptyControlVideo type, so the view under video_player must be
   * that class. If it is another class, the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EmptyControlVideo videoPlayer;

  /**
   * Typed as plain View, so any view class under view_heart_anchor satisfies the lookup.
   */
  @NonNull
  public final View viewHeartAnchor;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * parameter order must match the argument order in bind's return statement, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private ViewVideoMatchingViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout cameraLoadingView, @NonNull CountryInfoView countryInfo,
      @NonNull ImageView ivAnchorAvatar, @NonNull ImageView ivAvatar, @NonNull ImageView ivFollowBtn,
      @NonNull ImageView ivMineSideCamera, @NonNull ImageView ivOtherSideCamera,
      @NonNull ImageView ivSheLikeYou, @NonNull ImageView ivVideoMatchingHeart,
      @NonNull ImageView ivVideoMatchingSunshine, @NonNull ImageView ivYouLikeHer,
      @NonNull RoundConstraintLayout mineSideView, @NonNull RoundConstraintLayout otherSideView,
      @NonNull PAGImageView pagHeart, @NonNull PAGImageView pagMineSizeLove,
      @NonNull PAGImageView pagOtherSizeLove, @NonNull LinearLayout pbContainer,
      @NonNull SeekBar sbVideoMatchingLeft, @NonNull SeekBar sbVideoMatchingRight,
      @NonNull TextureView textureMineSide, @NonNull TextView tvMineSideCamera,
      @NonNull TextView tvNickName, @NonNull TextView tvOtherSideCamera, @NonNull TextView tvSkip,
      @NonNull RoundTextView tvToAuthorize, @NonNull RoundConstraintLayout userInfoLayout,
      @NonNull RoundLinearLayout userInfoLoadingLayout,
      @NonNull ConstraintLayout videoMatchingHeartLayout, @NonNull EmptyControlVideo videoPlayer,
      @NonNull View viewHeartAnchor) {
    // Plain assignments with no checks or side effects; all validation happens in bind before this
    // runs.
    this.rootView = rootView;
    this.barrier = barrier;
    this.cameraLoadingView = cameraLoadingView;
    this.countryInfo = countryInfo;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivAvatar = ivAvatar;
    this.ivFollowBtn = ivFollowBtn;
    this.ivMineSideCamera = ivMineSideCamera;
    this.ivOtherSideCamera = ivOtherSideCamera;
    this.ivSheLikeYou = ivSheLikeYou;
    this.ivVideoMatchingHeart = ivVideoMatchingHeart;
    this.ivVideoMatchingSunshine = ivVideoMatchingSunshine;
    this.ivYouLikeHer = ivYouLikeHer;
    this.mineSideView = mineSideView;
    this.otherSideView = otherSideView;
    this.pagHeart = pagHeart;
    this.pagMineSizeLove = pagMineSizeLove;
    this.pagOtherSizeLove = pagOtherSizeLove;
    this.pbContainer = pbContainer;
    this.sbVideoMatchingLeft = sbVideoMatchingLeft;
    this.sbVideoMatchingRight = sbVideoMatchingRight;
    this.textureMineSide = textureMineSide;
    this.tvMineSideCamera = tvMineSideCamera;
    this.tvNickName = tvNickName;
    this.tvOtherSideCamera = tvOtherSideCamera;
    this.tvSkip = tvSkip;
    this.tvToAuthorize = tvToAuthorize;
    this.userInfoLayout = userInfoLayout;
    this.userInfoLoadingLayout = userInfoLoadingLayout;
    this.videoMatchingHeartLayout = videoMatchingHeartLayout;
    this.videoPlayer = videoPlayer;
    this.viewHeartAnchor = viewHeartAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind received.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater ignores the root's layout_
   * attributes. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewVideoMatchingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoMatchingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // while putting off attachment. The addView below then attaches the root. The binding still
    // wraps the layout root; inflate would have returned the parent instead if true had been
    // passed here.
    View root = inflater.inflate(R.layout.view_video_matching_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that was inflated elsewhere. The lookups search the children of rootView, not
   * rootView itself.
   */
  @NonNull
  public static ViewVideoMatchingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The labeled block is a single exit for every failed lookup: break missingId jumps to the
    // code after the block, where id still holds the ID that came back null. For example, if
    // barrier and camera_loading_view are found but country_info is not, id equals
    // R.id.country_info at the break and the message names that ID. Later IDs are never looked up.
    missingId: {
      // Lookup order only decides which ID is reported when several are missing. barrier is
      // checked first, so a tree that lacks all of these views reports barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.camera_loading_view;
      LinearLayout cameraLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (cameraLoadingView == null) {
        break missingId;
      }

      id = R.id.country_info;
      CountryInfoView countryInfo = ViewBindings.findChildViewById(rootView, id);
      if (countryInfo == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_follow_btn;
      ImageView ivFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowBtn == null) {
        break missingId;
      }

      id = R.id.iv_mine_side_camera;
      ImageView ivMineSideCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSideCamera == null) {
        break missingId;
      }

      id = R.id.iv_other_side_camera;
      ImageView ivOtherSideCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherSideCamera == null) {
        break missingId;
      }

      id = R.id.iv_she_like_you;
      ImageView ivSheLikeYou = ViewBindings.findChildViewById(rootView, id);
      if (ivSheLikeYou == null) {
        break missingId;
      }

      id = R.id.iv_video_matching_heart;
      ImageView ivVideoMatchingHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMatchingHeart == null) {
        break missingId;
      }

      id = R.id.iv_video_matching_sunshine;
      ImageView ivVideoMatchingSunshine = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMatchingSunshine == null) {
        break missingId;
      }

      id = R.id.iv_you_like_her;
      ImageView ivYouLikeHer = ViewBindings.findChildViewById(rootView, id);
      if (ivYouLikeHer == null) {
        break missingId;
      }

      id = R.id.mine_side_view;
      RoundConstraintLayout mineSideView = ViewBindings.findChildViewById(rootView, id);
      if (mineSideView == null) {
        break missingId;
      }

      id = R.id.other_side_view;
      RoundConstraintLayout otherSideView = ViewBindings.findChildViewById(rootView, id);
      if (otherSideView == null) {
        break missingId;
      }

      id = R.id.pag_heart;
      PAGImageView pagHeart = ViewBindings.findChildViewById(rootView, id);
      if (pagHeart == null) {
        break missingId;
      }

      id = R.id.pag_mine_size_love;
      PAGImageView pagMineSizeLove = ViewBindings.findChildViewById(rootView, id);
      if (pagMineSizeLove == null) {
        break missingId;
      }

      id = R.id.pag_other_size_love;
      PAGImageView pagOtherSizeLove = ViewBindings.findChildViewById(rootView, id);
      if (pagOtherSizeLove == null) {
        break missingId;
      }

      id = R.id.pb_container;
      LinearLayout pbContainer = ViewBindings.findChildViewById(rootView, id);
      if (pbContainer == null) {
        break missingId;
      }

      id = R.id.sb_video_matching_left;
      SeekBar sbVideoMatchingLeft = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoMatchingLeft == null) {
        break missingId;
      }

      id = R.id.sb_video_matching_right;
      SeekBar sbVideoMatchingRight = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoMatchingRight == null) {
        break missingId;
      }

      id = R.id.texture_mine_side;
      TextureView textureMineSide = ViewBindings.findChildViewById(rootView, id);
      if (textureMineSide == null) {
        break missingId;
      }

      id = R.id.tv_mine_side_camera;
      TextView tvMineSideCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSideCamera == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_other_side_camera;
      TextView tvOtherSideCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSideCamera == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_to_authorize;
      RoundTextView tvToAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvToAuthorize == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      RoundConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_info_loading_layout;
      RoundLinearLayout userInfoLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLoadingLayout == null) {
        break missingId;
      }

      id = R.id.video_matching_heart_layout;
      ConstraintLayout videoMatchingHeartLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoMatchingHeartLayout == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The last lookup; passing it means every ID checked in bind was found.
      id = R.id.view_heart_anchor;
      View viewHeartAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartAnchor == null) {
        break missingId;
      }

      // Reached only when no break happened. The cast of rootView to ConstraintLayout still throws
      // ClassCastException if the given root is another class, even when every child was found.
      return new ViewVideoMatchingViewBinding((ConstraintLayout) rootView, barrier,
          cameraLoadingView, countryInfo, (ImageView) ivAnchorAvatar, (ImageView) ivAvatar,
          (ImageView) ivFollowBtn, (ImageView) ivMineSideCamera, (ImageView) ivOtherSideCamera,
          (ImageView) ivSheLikeYou, (ImageView) ivVideoMatchingHeart,
          (ImageView) ivVideoMatchingSunshine, (ImageView) ivYouLikeHer,
          (RoundConstraintLayout) mineSideView, (RoundConstraintLayout) otherSideView, pagHeart,
          pagMineSizeLove, pagOtherSizeLove, pbContainer, sbVideoMatchingLeft, sbVideoMatchingRight,
          textureMineSide, tvMineSideCamera, tvNickName, tvOtherSideCamera, tvSkip, tvToAuthorize,
          userInfoLayout, userInfoLoadingLayout, videoMatchingHeartLayout, videoPlayer,
          viewHeartAnchor);
    }
    // getResourceName turns the numeric ID into its full resource name in the form
    // package:type/entry, so the message shows the layout's ID name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name appended by concat. A
    // caller that wants to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
