package com.video.videochat.view.im

import java.io.File

/** What the chat input hands to its screen. recordTime is in seconds. */
interface ChatInputListener {
    fun sendText(content: String)

    fun sendAudio(file: File, recordTime: Long)

    fun onChangeModel(inputModel: InputModel)
}
