package com.video.videochat.view.im

/** What the chat input shows: the text field or the hold-to-talk button. */
enum class InputModel {
    TEXT, AUDIO
}
