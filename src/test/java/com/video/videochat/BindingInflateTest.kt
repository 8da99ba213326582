/*
 * A Robolectric test that inflates each generated view binding class with a themed inflater and
 * checks one or two of its fields against the expected id. A view missing from a layout, or a
 * binding field bound to a different view, makes inflate or the assertion fail. A layout change
 * that breaks a screen therefore shows up here without starting that screen. Every binding is
 * inflated without a parent, so only its own layout is exercised.
 */
package com.video.videochat

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.video.videochat.databinding.DialogAttendanceBinding
import com.video.videochat.databinding.DialogVipBuyLayoutBinding
import com.video.videochat.databinding.FragmentAnchorShowListLayoutBinding
import com.video.videochat.databinding.ItemAnchorFreezeCountdownLayoutBinding
import com.video.videochat.databinding.ItemAwardBinding
import com.video.videochat.databinding.ActivityBlockListLayoutBinding
import com.video.videochat.databinding.ActivityEditProfileLayoutBinding
import com.video.videochat.databinding.ActivityFollowListLayoutBinding
import com.video.videochat.databinding.ActivityLoginLayoutBinding
import com.video.videochat.databinding.ActivitySettingLayoutBinding
import com.video.videochat.databinding.ActivitySearchLayoutBinding
import com.video.videochat.databinding.ItemMessageAnchorImageBinding
import com.video.videochat.databinding.ActivityCoinBuyBinding
import com.video.videochat.databinding.ActivityCoinVipGiftLayoutBinding
import com.video.videochat.databinding.ActivityVideoMatchingSuccessLayoutBinding
import com.video.videochat.databinding.ActivityNotificationListBinding
import com.video.videochat.databinding.ActivityWebLayoutBinding
import com.video.videochat.databinding.CommonTitleBarLayoutBinding
import com.video.videochat.databinding.DialogCoinBuyExplainBinding
import com.video.videochat.databinding.DialogVipReceiveFreeVideoBinding
import com.video.videochat.databinding.ItemCoinBuyLayoutBinding
import com.video.videochat.databinding.ItemCoinLayoutBinding
import com.video.videochat.databinding.ItemFollowListLayoutBinding
import com.video.videochat.databinding.ItemVipPayMessageBinding
import com.video.videochat.databinding.DialogCoinBuyLayoutBinding
import com.video.videochat.databinding.DialogOperatingPositionLayoutBinding
import com.video.videochat.databinding.DialogReportResultLayoutBinding
import com.video.videochat.databinding.DialogUpdateInfoLayoutBinding
import com.video.videochat.databinding.DialogUserAgreementLayoutBinding
import com.video.videochat.databinding.ItemAttendanceDaysBinding
import com.video.videochat.databinding.ItemBlockListLayoutBinding
import com.video.videochat.databinding.ItemMessageAnchorAudioBinding
import com.video.videochat.databinding.ItemMessageAnchorTextBinding
import com.video.videochat.databinding.ItemMessageAnchorVideoBinding
import com.video.videochat.databinding.ItemMessageDialogueBinding
import com.video.videochat.databinding.ItemMessageGiftTextBinding
import com.video.videochat.databinding.ItemMessageUserAudioBinding
import com.video.videochat.databinding.ItemMessageUserImageBinding
import com.video.videochat.databinding.ItemMessageUserTextBinding
import com.video.videochat.databinding.ItemMessageUserVideoBinding
import com.video.videochat.databinding.ItemMessageVideoSuccessBinding
import com.video.videochat.databinding.ItemVipDialogPrivilegesLayoutBinding
import com.video.videochat.databinding.ViewDeleteStrangeBinding
import com.video.videochat.databinding.ViewVideoCallNormalLayoutBinding
import com.video.videochat.databinding.ViewVideoCallSmallTextureLayoutBinding
import com.video.videochat.databinding.VipLevelLayoutBinding
import com.video.videochat.databinding.FragmentDynamicListLayoutBinding
import com.video.videochat.databinding.FragmentShowListLayoutBinding
import com.video.videochat.databinding.ViewMineForceVipLayoutBinding
import com.video.videochat.databinding.ViewMineVipLayoutBinding
import com.video.videochat.databinding.ViewSplashViewLayoutBinding
import com.video.videochat.databinding.ViewVideoCallCenterLayoutBinding
import com.video.videochat.databinding.ViewVideoCallConnectLayoutBinding
import com.video.videochat.databinding.ViewVideoMatchingViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each binding class inflates through its layout: a missing view, a wrong type or a wrong id fails. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    /**
     * Layouts that resolve theme attributes inflate only with a theme, so the application context
     * is wrapped in the app's theme. The same inflater serves every binding.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Videochat_android)
    )

    @Test
    fun bindingsInflateThroughTheirLayouts() {
        // Comparing .id with the R.id constant shows the generated field points at the view that
        // carries that id, not merely that some view exists.
        val award = ItemAwardBinding.inflate(inflater)
        assertEquals(R.id.cl_item, award.clItem.id)
        assertEquals(R.id.tv_sign_status, award.tvSignStatus.id)
        // The rv field must be the very instance found under page. This keeps the list inside that
        // container and shows the binding did not pick up another view with the same id.
        val blocks = ActivityBlockListLayoutBinding.inflate(inflater)
        assertEquals(blocks.rv, blocks.page.findViewById(R.id.rv))
        // The follow list uses the same page and rv arrangement and is checked the same way.
        val follows = ActivityFollowListLayoutBinding.inflate(inflater)
        assertEquals(follows.rv, follows.page.findViewById(R.id.rv))
        assertEquals(R.id.anchor_layout, ActivitySearchLayoutBinding.inflate(inflater).anchorLayout.id)
        assertEquals(R.id.cl_button, ItemMessageAnchorImageBinding.inflate(inflater).clButton.id)
        // The attendance dialog must still hold open_vip_tips_layout.
        val attendance = DialogAttendanceBinding.inflate(inflater)
        assertEquals(R.id.open_vip_tips_layout, attendance.openVipTipsLayout.id)
        val anchors = FragmentAnchorShowListLayoutBinding.inflate(inflater)
        // Here the list is looked up under page rather than read from a field. A missing view
        // makes findViewById return null, and reading id then throws.
        assertEquals(R.id.recyclerview, anchors.page.findViewById<android.view.View>(R.id.recyclerview).id)
        val vip = DialogVipBuyLayoutBinding.inflate(inflater)
        // pagTop and pagHeart must still be present in their layouts. A binding's inflate throws
        // when a required view is missing.
        assertEquals(R.id.pag_top, vip.pagTop.id)
        val freeze = ItemAnchorFreezeCountdownLayoutBinding.inflate(inflater)
        assertEquals(R.id.pag_heart, freeze.pagHeart.id)
        // The coin explanation dialog and the free VIP video dialog are each checked by one text
        // view.
        assertEquals(R.id.tv_subscribe_status, DialogCoinBuyExplainBinding.inflate(inflater).tvSubscribeStatus.id)
        assertEquals(R.id.tv_receive_free_video, DialogVipReceiveFreeVideoBinding.inflate(inflater).tvReceiveFreeVideo.id)
        // Two item layouts share the id cl_clock. Each binding is checked separately because ids
        // only need to be unique within one layout.
        assertEquals(R.id.cl_clock, ItemCoinBuyLayoutBinding.inflate(inflater).clClock.id)
        assertEquals(R.id.cl_clock, ItemCoinLayoutBinding.inflate(inflater).clClock.id)
        assertEquals(R.id.follow, ItemFollowListLayoutBinding.inflate(inflater).follow.id)
        // The settings, profile editing, VIP payment row and coin buying layouts follow, each
        // checked on one field.
        assertEquals(R.id.cache_size, ActivitySettingLayoutBinding.inflate(inflater).cacheSize.id)
        assertEquals(R.id.album_recyclerview, ActivityEditProfileLayoutBinding.inflate(inflater).albumRecyclerview.id)
        assertEquals(R.id.cl_vip_pay, ItemVipPayMessageBinding.inflate(inflater).clVipPay.id)
        assertEquals(R.id.tv_contact_us, ActivityCoinBuyBinding.inflate(inflater).tvContactUs.id)
        // For the coin, VIP and gift page, only a successful inflation is checked, with no field
        // compared.
        assertNotNull(ActivityCoinVipGiftLayoutBinding.inflate(inflater).root)
        assertEquals(R.id.iv_call_video, ActivityVideoMatchingSuccessLayoutBinding.inflate(inflater).ivCallVideo.id)
        assertEquals(R.id.rlv_notification_list, ActivityNotificationListBinding.inflate(inflater).rlvNotificationList.id)
        val login = ActivityLoginLayoutBinding.inflate(inflater)
        // The login layout's splash view is searched for launcher_logo, so the logo must stay
        // inside that splash container.
        assertEquals(R.id.launcher_logo, login.splashView.findViewById<android.view.View>(R.id.launcher_logo).id)
        assertEquals(R.id.webview, ActivityWebLayoutBinding.inflate(inflater).webview.id)
        // From here on, dialogs and item rows are each checked by a single field, with one
        // inflation per line.
        assertEquals(R.id.tv_title_middle, CommonTitleBarLayoutBinding.inflate(inflater).tvTitleMiddle.id)
        assertEquals(R.id.rlv_coin_list, DialogCoinBuyLayoutBinding.inflate(inflater).rlvCoinList.id)
        assertEquals(R.id.iv_operation, DialogOperatingPositionLayoutBinding.inflate(inflater).ivOperation.id)
        assertEquals(R.id.report_content, DialogReportResultLayoutBinding.inflate(inflater).reportContent.id)
        assertEquals(R.id.txt_upgrade_now, DialogUpdateInfoLayoutBinding.inflate(inflater).txtUpgradeNow.id)
        assertEquals(R.id.tv_privacy_policy, DialogUserAgreementLayoutBinding.inflate(inflater).tvPrivacyPolicy.id)
        // Attendance day rows and block list rows are checked on ll_label and the remove button.
        assertEquals(R.id.ll_label, ItemAttendanceDaysBinding.inflate(inflater).llLabel.id)
        assertEquals(R.id.remove, ItemBlockListLayoutBinding.inflate(inflater).remove.id)
        // These are the anchor message rows: audio, text with its translation view, and video.
        assertEquals(R.id.ll_voice, ItemMessageAnchorAudioBinding.inflate(inflater).llVoice.id)
        assertEquals(R.id.tv_translation_view, ItemMessageAnchorTextBinding.inflate(inflater).tvTranslationView.id)
        assertEquals(R.id.tv_text, ItemMessageAnchorVideoBinding.inflate(inflater).tvText.id)
        assertEquals(R.id.pb_message_send, ItemMessageUserVideoBinding.inflate(inflater).pbMessageSend.id)
        assertEquals(R.id.osv_online_state, ItemMessageDialogueBinding.inflate(inflater).osvOnlineState.id)
        // Four user-side and gift message rows all carry ll_message_error, the same id in each
        // layout.
        assertEquals(R.id.ll_message_error, ItemMessageGiftTextBinding.inflate(inflater).llMessageError.id)
        assertEquals(R.id.ll_message_error, ItemMessageUserAudioBinding.inflate(inflater).llMessageError.id)
        assertEquals(R.id.ll_message_error, ItemMessageUserImageBinding.inflate(inflater).llMessageError.id)
        assertEquals(R.id.ll_message_error, ItemMessageUserTextBinding.inflate(inflater).llMessageError.id)
        // The video success row is checked on its anchor avatar.
        assertEquals(R.id.iv_anchor_avatar, ItemMessageVideoSuccessBinding.inflate(inflater).ivAnchorAvatar.id)
        assertEquals(R.id.tv_privilege_desc, ItemVipDialogPrivilegesLayoutBinding.inflate(inflater).tvPrivilegeDesc.id)
        assertEquals(R.id.ll_all_check, ViewDeleteStrangeBinding.inflate(inflater).llAllCheck.id)
        // These are the video call views: the normal call layout and the small texture view.
        assertEquals(R.id.close_layout, ViewVideoCallNormalLayoutBinding.inflate(inflater).closeLayout.id)
        assertEquals(R.id.texture_small_view, ViewVideoCallSmallTextureLayoutBinding.inflate(inflater).textureSmallView.id)
        assertEquals(R.id.iv_level_bg, VipLevelLayoutBinding.inflate(inflater).ivLevelBg.id)
        // Both list fragments hold a pager under the id viewPager.
        assertEquals(R.id.viewPager, FragmentDynamicListLayoutBinding.inflate(inflater).viewPager.id)
        assertEquals(R.id.viewPager, FragmentShowListLayoutBinding.inflate(inflater).viewPager.id)
        // Both mine-page VIP variants keep gold_view.
        assertEquals(R.id.gold_view, ViewMineForceVipLayoutBinding.inflate(inflater).goldView.id)
        assertEquals(R.id.gold_view, ViewMineVipLayoutBinding.inflate(inflater).goldView.id)
        // The splash view's video_player sits in a separate layout from the login one checked
        // above.
        assertEquals(R.id.video_player, ViewSplashViewLayoutBinding.inflate(inflater).videoPlayer.id)
        // The call centre and connect views share wave_view, so a rename in only one layout fails
        // just that line.
        assertEquals(R.id.wave_view, ViewVideoCallCenterLayoutBinding.inflate(inflater).waveView.id)
        assertEquals(R.id.wave_view, ViewVideoCallConnectLayoutBinding.inflate(inflater).waveView.id)
        // The matching view's country_info closes the list. A binding not listed here is not
        // checked.
        assertEquals(R.id.country_info, ViewVideoMatchingViewBinding.inflate(inflater).countryInfo.id)
    }
}
