package com.video.videochat.home.data

import com.video.videochat.home.data.res.DynamicStoryListBean

/**
 * One row of a moments list: type 0 the header, 1 to 3 a moment by its media, 4 the empty
 * placeholder.
 */
class DynamicStoryWrapper(var dynamic: DynamicStoryListBean?, val type: Int)
