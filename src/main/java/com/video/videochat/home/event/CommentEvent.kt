package com.video.videochat.home.event

/** A comment on the moment at model index [position] was sent ([commentSuccess]) or failed. */
class CommentEvent(val position: Int?, val commentSuccess: Boolean)
