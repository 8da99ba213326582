package com.video.videochat.home.view

import android.content.Context

/** Builds the floating call invitation of a type. */
interface IVideoCallView {
    fun getView(context: Context, type: Int): BaseFloatView?
}

object VideoCallViewFactory {

    /** Type 1 is the bar sliding in from the top; any other type the centred video card. */
    val mNotificationView: IVideoCallView = object : IVideoCallView {
        override fun getView(context: Context, type: Int): BaseFloatView =
            if (type == 1) VideoCallNormalView(context) else VideoCallCenterView(context)
    }
}
