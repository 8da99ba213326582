package com.video.videochat.view

import android.os.Handler
import android.os.Looper
import java.util.LinkedList

/**
 * Shows queued tasks (the gift animations of a call) one by one on the main thread: each task
 * has the screen for [SHOW_TIME] ms before the next one runs.
 */
object MsgQueueHelper {

    const val SHOW_TIME = 3000L

    private val mHandler = Handler(Looper.getMainLooper())
    private val mTasks = LinkedList<TaskStack<*>>()
    private var mShowing = false

    fun addTask(task: TaskStack<*>) {
        mHandler.post {
            mTasks.add(task)
            if (!mShowing) {
                showNext()
            }
        }
    }

    private fun showNext() {
        val task = mTasks.poll()
        mShowing = task != null
        task ?: return
        task.run()
        mHandler.postDelayed({ showNext() }, SHOW_TIME)
    }
}
