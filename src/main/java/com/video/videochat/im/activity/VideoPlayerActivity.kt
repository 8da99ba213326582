/*
 * Plays one video URL passed as an extra in a looping VideoView, with a back button that closes
 * the screen.
 */
package com.video.videochat.im.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.video.videochat.R

/** Plays an unlocked private video from a chat. */
class VideoPlayerActivity : AppCompatActivity() {

    companion object {
        private const val VIDEO_URL = "video_url"

        fun startActivity(context: Context, url: String) {
            context.startActivity(Intent(context, VideoPlayerActivity::class.java).putExtra(VIDEO_URL, url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<VideoView>(R.id.video_view).apply {
            // A missing extra passes null as the path.
            setVideoPath(intent.getStringExtra(VIDEO_URL))
            // Looping is turned on in the prepared callback, which runs after playback has been
            // requested.
            setOnPreparedListener { it.isLooping = true }
            // start is called before preparation finishes; VideoView begins playback once the
            // video is prepared.
            start()
        }
    }
}
