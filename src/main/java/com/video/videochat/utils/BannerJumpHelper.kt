/*
 * Opens the destination of a tapped banner based on its type code. Some codes do nothing, code 12
 * opens a trimmed URL in WebActivity, and code 16 hands the URL to an external viewer. Any other
 * code, including the subscribe codes 13 to 15, goes to the fallback branch. There the URL either
 * goes to an external viewer or opens in WebActivity with the banner content.
 */
package com.video.videochat.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.video.videochat.WebActivity
import com.video.videochat.home.data.BannerInfo
import com.video.videochat.view.pagegridlayout.ILog

object BannerJumpHelper {

    /**
     * banner跳转
     */
    fun onBannerClick(context: Context, bannerInfo: BannerInfo) {
        // Failures such as a missing activity for the intent are logged and swallowed, so a bad
        // banner never crashes the caller.
        try {
            when (bannerInfo.type) {
                // These types are accepted but deliberately produce no navigation.
                TYPE_JUMP_COIN,
                TYPE_JUMP_USER,
                TYPE_JUMP_WEEK_STAR,
                TYPE_JUMP_CHRISTMAS_ACTIVITIES -> {

                }

                TYPE_JUMP_COMMON_H5_URL -> {
                    bannerInfo.pathUrl?.let {
                        //通用h5页面
                        val parse = Uri.parse(it)
                        val url = "${parse.scheme}://${parse.authority}${parse.path}"
                        WebActivity.startActivity(context, url)
                    }
                }

                TYPE_JUMP_EXTERNAL_VIEWER -> {
                    bannerInfo.pathUrl?.let {
                        //外部浏览器
                        val uri = Uri.parse(it)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        context.startActivity(intent)
                    }
                }

                else -> {
                    // Any URL containing "externalBrowser" anywhere goes to the system viewer; a
                    // null URL falls to the else branch and does nothing there.
                    if (bannerInfo.pathUrl?.contains("externalBrowser") == true) {
                        bannerInfo.pathUrl?.let {
                            with(Intent()) {
                                val uri = Uri.parse(it)
                                action = Intent.ACTION_VIEW
                                data = uri
                                context.startActivity(this)
                            }
                        }
                    } else {
                        bannerInfo.pathUrl?.let {
                            WebActivity.startActivity(context, it, bannerInfo.content)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ILog.i(e.message.toString())
        }
    }

    /**
     * banner跳转类型
     */
    const val TYPE_JUMP_COIN = "5"
    const val TYPE_JUMP_USER = "6"
    const val TYPE_JUMP_WEEK_STAR = "10"
    const val TYPE_JUMP_CHRISTMAS_ACTIVITIES = "11"
    const val TYPE_JUMP_COMMON_H5_URL = "12"
    const val TYPE_JUMP_EXTERNAL_VIEWER = "16" //外部浏览器
    /**
     * Types 13 to 15 have no case of their own in onBannerClick, so they take the fallback branch.
     */
    const val TYPE_SUBSCRIBE_VIP = "13"//订阅VIP
    const val TYPE_SUBSCRIBE_COIN = "14"//订阅金币
    const val TYPE_SUBSCRIBE_MATCH_CARD = "15"//订阅更换匹配卡

}
