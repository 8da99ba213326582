package com.video.videochat.view.im.utils

import android.content.Context
import android.media.AudioManager

/** Switches voice playback between the loudspeaker and the earpiece. */
object PlayerModeManager {
    private var audioManager: AudioManager? = null

    private var speakerOn = true

    val isSpeakerOn: Boolean
        get() = speakerOn

    val isReceiver: Boolean
        get() = !isSpeakerOn

    fun init(context: Context) {
        audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    }

    fun setSpeakerOn(on: Boolean) {
        speakerOn = on
        audioManager?.isSpeakerphoneOn = on
    }

    /** Playback starts: the earpiece mode takes the call stream. */
    fun onPlay() {
        audioManager?.mode = if (isSpeakerOn) AudioManager.MODE_NORMAL else AudioManager.MODE_IN_COMMUNICATION
    }

    fun onStop() {
        audioManager?.mode = AudioManager.MODE_NORMAL
    }
}
