package com.video.videochat.utils.log

/**
 * The video engine's events of each call, in their own log file beside VideoCallFileLogHelper's.
 */
object ZegoFileLogHelper {

    private val mFileLogHelper: FileLogHelper by lazy { FileLogHelper("zego") }

    fun logFile(text: String) {
        mFileLogHelper.file(text)
    }

    fun logHeadInfo(roomId: String?) {
        mFileLogHelper.fileHeader("\n--------------- ROOM_ID $roomId zego start --------------\n\n")
    }

    fun logTailInfo(roomId: String) {
        mFileLogHelper.fileHeader("\n--------------- ROOM_ID $roomId zego end ---------------\n\n")
    }
}
