/*
 * Callbacks for closing or removing a floating view and starting a video call.
 */
package com.video.videochat.home.view

import android.app.Activity

import com.video.videochat.im.bean.MsgItemBean

interface IViewListener{
    fun closeView()
    fun removeView()
    fun videoCall(context: Activity, msgItem: MsgItemBean?)
}
