/*
 * Handles taps on notification rows, but only for models whose wangyiMsgType is "newUserBoot". For
 * those, the numeric action picks the kind of destination, and redirectDetail picks the target or
 * carries the address. Destinations are the VIP gift or coin purchase screens, a main activity
 * tab, the in-app web page with or without the current user's profile, or another app through an
 * ACTION_VIEW intent.
 */
package com.video.videochat.im.activity

import android.content.Intent
import android.net.Uri

import com.blankj.utilcode.util.ActivityUtils
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.video.videochat.WebActivity
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.HomeTabIndex
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.im.model.MessageNotificationModel

class NotificationItemClickListener(val activity: NotificationActivity) :
    Function2<BindingViewHolder, Int, Unit> {
    override fun invoke(holer: BindingViewHolder, position: Int) {
        val wangyiMsgType = (holer.model as MessageNotificationModel).wangyiMsgType
        if (wangyiMsgType != null) {
            if (wangyiMsgType.equals("newUserBoot")) {
                // The action is read through toString().toInt(), so a value that is not numeric
                // throws NumberFormatException.
                val action = (holer.model as MessageNotificationModel).action.toString().toInt()
                if (action == IntegerType.One.index) {
                    val redirectDetail =
                        (holer.model as MessageNotificationModel).redirectDetail.toString()
                    // A redirectDetail of "1" opens the VIP gift page and "2" opens the coin
                    // store. Any other value does nothing.
                    if (redirectDetail == "1") {
                        CoinVipGiftActivity.startActivity(activity.mActivity, CoinVipGiftType.VIP)
                    } else if (redirectDetail == "2") {
                        ActivityUtils.startActivity(
                            CoinBuyActivity::class.java,
                        )
                    }
                } else if (action == IntegerType.Two.index) {
                    // Both "1" and "2" open the anchor list tab, "3" opens the message tab and "4"
                    // opens the mine tab. Other values are ignored.
                    when ((holer.model as MessageNotificationModel).redirectDetail.toString()) {
                        "1" -> MainActivity.startActivity(activity.mActivity, HomeTabIndex.ANCHOR_LIST.index)
                        "2" -> MainActivity.startActivity(activity.mActivity, HomeTabIndex.ANCHOR_LIST.index)
                        "3" -> MainActivity.startActivity(activity.mActivity, HomeTabIndex.MESSAGE.index)
                        "4" -> MainActivity.startActivity(activity.mActivity, HomeTabIndex.MINE.index)
                    }
                } else if (action == IntegerType.Three.index) {
                    // Only the values "1" and "2" open the web page, and that same redirectDetail
                    // string is passed as its argument.
                    when ((holer.model as MessageNotificationModel).redirectDetail.toString()) {
                        "1" -> {
                            WebActivity.startActivity(
                                activity.mActivity,
                                (holer.model as MessageNotificationModel).redirectDetail.toString()
                            )
                        }

                        "2" -> {
                            WebActivity.startActivity(
                                activity.mActivity,
                                (holer.model as MessageNotificationModel).redirectDetail.toString()
                            )
                        }

                    }
                } else if (action == IntegerType.Four.index || action == IntegerType.Five.index || action == IntegerType.Seven.index) {// 活动页，记得带上参数
                    // The web page gets a profile built from the stored UserConfig values. getSex
                    // is asserted non-null, so a missing sex throws here.
                    val bean = UserInfoBean()
                    bean.userId = UserConfig.getUserId()
                    bean.avatarUrl = UserConfig.getAvatarUrl()
                    bean.sex = UserConfig.getSex()!!
                    bean.nickname = UserConfig.getNickname()
                    bean.identity = UserConfig.getAccountType()
                    WebActivity.startActivity(
                        activity.mActivity,
                        (holer.model as MessageNotificationModel).redirectDetail.toString(),
                        (holer.model as MessageNotificationModel).title, bean
                    )
                } else if (action == IntegerType.Six.index) {
                    val uri =
                        Uri.parse((holer.model as MessageNotificationModel).redirectDetail.toString())
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // The intent is started only when an installed app can resolve the URI. A URI
                    // that nothing handles is skipped instead of throwing
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(holer.context.packageManager) != null) {
                        holer.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }

                }
            }
        }
    }
}
