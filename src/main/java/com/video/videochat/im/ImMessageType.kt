package com.video.videochat.im

/** The kind of a chat row: who sent it and what it holds. */
enum class ImMessageType {
    UserText, AnchorText,
    UserImage, AnchorImage,
    UserAudio, AnchorAudio,
    UserVideo, AnchorVideo,
    Gift, VideoMatchSuccess,
    FollowAnchor, FollowUser,
    Other
}
