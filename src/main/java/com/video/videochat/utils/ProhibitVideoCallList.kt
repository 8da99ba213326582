/*
 * Supplies, as a function object, the fully qualified class names of activities that the comment
 * below marks as screens where incoming video calls are blocked. The names come from class
 * references, so renaming an activity keeps its entry correct. Each invocation builds a new
 * mutable list, so a caller can change what it gets without affecting later calls. The list also
 * includes activities from the billing and picture-selector libraries.
 */
package com.video.videochat.utils

import com.android.billingclient.api.ProxyBillingActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.video.videochat.SplashActivity
import com.video.videochat.WebActivity
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.FakeVideoActivity
import com.video.videochat.home.activity.VideoMatchingSuccessActivity
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.activity.VideoPlayerActivity
import com.video.videochat.setting.activity.EnvSwitcherActivity
import com.video.videochat.user.ui.LoginActivity
import com.video.videochat.video.activity.VideoCallActivity

internal object ProhibitVideoCallList : () -> MutableList<String> {
    /**
     * CoinVipGiftActivity appears twice, so size counts it twice, while contains checks are
     * unaffected.
     */
    override fun invoke(): MutableList<String> {
        // 禁止视频来电的页面
        return mutableListOf(
            SplashActivity::class.java.name,
            ProxyBillingActivity::class.java.name,
            CoinBuyActivity::class.java.name,
            CoinVipGiftActivity::class.java.name,
            VideoCallActivity::class.java.name,
            LoginActivity::class.java.name,
            CoinVipGiftActivity::class.java.name,
            ChatMessageActivity::class.java.name,
            WebActivity::class.java.name,
            VideoMatchingSuccessActivity::class.java.name,
            PictureSelectorSupporterActivity::class.java.name,
            PictureSelectorTransparentActivity::class.java.name,
            VideoPlayerActivity::class.java.name,
            EnvSwitcherActivity::class.java.name,
            FakeVideoActivity::class.java.name
        )
    }
}
