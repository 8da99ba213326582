/*
 * A single shared MediaPlayer plays one file at a time. Each playSound frees the previous player
 * and builds a new one whose audio usage follows PlayerModeManager's speaker flag. It then
 * prepares the player synchronously, starts it and lets PlayerModeManager set the audio mode; stop
 * puts that mode back.
 */
package com.video.videochat.view.im

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.video.videochat.view.im.utils.PlayerModeManager

/** Plays one voice message at a time. */
object MediaManager {
    private var mPlayer: MediaPlayer? = null

    fun playSound(path: String?, listener: MediaPlayer.OnCompletionListener) {
        release()
        // A null or empty path leaves nothing playing after the release above.
        if (path.isNullOrEmpty()) return
        val player = MediaPlayer()
        mPlayer = player
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(if (PlayerModeManager.isSpeakerOn) AudioAttributes.USAGE_MEDIA else AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .build()
            )
            player.setOnCompletionListener(listener)
            player.setDataSource(path)
            player.prepare()
            player.start()
            PlayerModeManager.onPlay()
        } catch (e: Exception) {
            release()
        }
    }

    fun stop() {
        mPlayer?.let {
            if (it.isPlaying) it.stop()
        }
        PlayerModeManager.onStop()
    }

    fun release() {
        mPlayer?.release()
        mPlayer = null
    }
}
