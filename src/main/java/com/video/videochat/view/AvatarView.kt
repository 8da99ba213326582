/*
 * Compound view that inflates a layout holding one ImageView and loads any given URL into it as a
 * circle.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.video.videochat.R
import com.video.videochat.ext.loadCircleImage

/** The user's round avatar. */
class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val mAvatar: ImageView

    init {
        View.inflate(context, R.layout.view_avatar_layout, this)
        mAvatar = findViewById(R.id.avatar_iv)
    }

    /**
     * Each call reloads the image, and a null url is passed on unchanged.
     */
    fun setAvatarUrl(url: String?) {
        mAvatar.loadCircleImage(url)
    }
}
