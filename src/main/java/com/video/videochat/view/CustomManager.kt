package com.video.videochat.view

import java.util.Collections
import java.util.WeakHashMap

/** Keeps the app's attached [EmptyControlVideo] players, so that all can be released at once. */
object CustomManager {

    private val mPlayers = Collections.newSetFromMap(WeakHashMap<EmptyControlVideo, Boolean>())

    fun addVideo(player: EmptyControlVideo) {
        mPlayers.add(player)
    }

    fun removeVideo(player: EmptyControlVideo) {
        mPlayers.remove(player)
    }

    /** Releases every player that is still attached. */
    fun clearAllVideo() {
        mPlayers.toList().forEach { it.release() }
        mPlayers.clear()
    }
}
