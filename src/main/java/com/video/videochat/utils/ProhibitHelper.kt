package com.video.videochat.utils

import com.video.videochat.AppLifecycle

/**
 * Whether the screen in front may be interrupted by an anchor's call or a call invitation.
 */
object ProhibitHelper {

    /** False while a screen of [ProhibitVideoCallList] (login, purchase, call, chat...) is in front. */
    fun canAnchorVideoCall(): Boolean {
        val activity = AppLifecycle.getActivity() ?: return false
        return activity.javaClass.name !in ProhibitVideoCallList()
    }

    /** A floating call invitation follows the same rule. */
    fun canShowGuide(): Boolean = canAnchorVideoCall()
}
