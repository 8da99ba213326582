package com.video.videochat.home.fragment

import androidx.annotation.IntDef

/** The anchor list's content: 5 popular (with the banner), 2 new, 1 online. */
@IntDef(1, 2, 5)
@Retention(AnnotationRetention.SOURCE)
annotation class HomeContentType
