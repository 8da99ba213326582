package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The country line of the video matching view. */
class CountryInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
