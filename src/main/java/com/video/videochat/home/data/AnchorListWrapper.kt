package com.video.videochat.home.data

/**
 * One row of the anchor list: type 1 an anchor, 2 the banner of the first anchors, 3 the row after
 * the banner, 4 the divider after the country section, 5 the placeholder of an empty country
 * section, 6 and 7 the headers of the freeze list.
 */
data class AnchorListWrapper(
    val anchor: AnchorEntity?,
    val bannerList: List<AnchorEntity>?,
    val item3: Any?,
    val item4: Any?,
    val item5: Any?,
    val type: Int
)
