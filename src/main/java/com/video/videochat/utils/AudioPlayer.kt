package com.video.videochat.utils

import android.media.MediaPlayer
import com.video.basemodel.base.appContext
import com.video.videochat.R

/**
 * Plays the call sounds; only one plays at a time.
 */
object AudioPlayer {
    /** The ring of an outgoing call, looped until [stopRing]. */
    const val TYPE_RING = 1

    private var mPlayer: MediaPlayer? = null

    fun playAudio(type: Int) {
        stopRing()
        val res = when (type) {
            TYPE_RING -> R.raw.video_calling_ring
            else -> return
        }
        mPlayer = MediaPlayer.create(appContext, res)?.apply {
            isLooping = true
            start()
        }
    }

    fun stopRing() {
        mPlayer?.let {
            try {
                if (it.isPlaying) it.stop()
            } catch (_: IllegalStateException) {
            }
            it.release()
        }
        mPlayer = null
    }
}
