/*
 * Keeps a single floating view for the whole process and moves it between activities. add creates
 * the view from mVideoCallView and puts it into the last recorded container. attach looks up an
 * activity's content FrameLayout and re-parents the view into it, detach takes it out again, and
 * remove discards it on the main thread. The only shared state is the view itself and a weak
 * reference to the current container. openPage, closePage and listener delegate to the view and do
 * nothing when none exists.
 */
package com.video.videochat.home.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import java.lang.ref.WeakReference

object FloatingView {
    const val FLOAT_VIEW_SHOW_TIME = 30 // 悬浮窗显示时长

    private val mHandler = Handler(Looper.getMainLooper())

    private var mFloatingView: BaseFloatView? = null
    /**
     * Held weakly so the stored content view of a finished activity does not keep that activity in
     * memory.
     */
    private var mContainer: WeakReference<FrameLayout>? = null
    private var mVideoCallView: IVideoCallView = VideoCallViewFactory.mNotificationView

    private val container: FrameLayout?
        get() = mContainer?.get()

    val view: BaseFloatView?
        get() = mFloatingView

    fun add(context: Context, type: Int) {
        getFloatingView(context, type)
    }

    fun attach(activity: Activity) {
        val container = getActivityRoot(activity)
        attach(container)
    }

    private fun attach(container: FrameLayout?) {
        // With no view yet, the container is still recorded so that a later add can place the view
        // into it. With a null container, the stored reference simply yields null.
        if (container == null || mFloatingView == null) {
            mContainer = WeakReference(container)
            return
        }

        // 挂载在新的容器上
        if (mFloatingView!!.getParent() !== container) {
            // A view can have only one parent, so it is pulled out of the previous root before
            // being added here.
            if (mFloatingView!!.getParent() != null) {
                val parent = mFloatingView!!.getParent() as ViewGroup
                parent.removeView(mFloatingView)
            }

            mContainer = WeakReference(container)
            container.addView(mFloatingView)
        }
    }

    fun detach(activity: Activity) {
        val container = getActivityRoot(activity)
        detach(container)
    }

    private fun detach(container: FrameLayout?) {
        if (mFloatingView != null && container != null) {
            val floatView = mFloatingView
            if (ViewCompat.isAttachedToWindow(floatView!!)) {
                container.removeView(floatView)
            }
        }
        // The stored container is forgotten only if it is the one being detached. Detaching an
        // older activity after a newer one has attached therefore keeps the newer reference.
        if (FloatingView.container == container) {
            mContainer = null
        }
    }

    fun remove() {
        val floatView = mFloatingView
        if (floatView != null) {
            // Removal is posted to the main thread, so mFloatingView stays set until the block
            // runs. An add call made in between finds the old view and creates none.
            mHandler.post {
                //移除view
                if (ViewCompat.isAttachedToWindow(floatView)) {
                    if (FloatingView.container != null) {
                        FloatingView.container!!.removeView(mFloatingView)
                    }
                }

                mFloatingView = null
            }
        }
    }


    fun openPage() {
        if (mFloatingView != null) {
            mFloatingView!!.openPage()
        }
    }

    fun closePage() {
        if (mFloatingView != null) {
            mFloatingView!!.closePage()
        }
    }


    private fun getFloatingView(context: Context, type: Int) {
        // Once mFloatingView is set, later add calls are ignored whatever type they pass. If no
        // container has been recorded yet, the new view stays unattached until attach places it.
        if (mFloatingView == null) {
            val baseFloatView = mVideoCallView.getView(context, type)
            if (baseFloatView != null) {
                mFloatingView = baseFloatView
                addViewToWindow(baseFloatView)
            }
        }
    }

    private fun getActivityRoot(activity: Activity): FrameLayout? {
        try {
            // A missing or non-FrameLayout content view makes this cast throw; returning null then
            // makes attach only record it and detach skip removal.
            return activity.getWindow().getDecorView().findViewById<View>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            return null
        }
    }

    private fun addViewToWindow(view: View?) {
        if (container != null) {
            container!!.addView(view)
        }
    }

    fun listener(viewListener: IViewListener?) {
        if (mFloatingView != null) {
            mFloatingView!!.setListener(viewListener)
        }
    }
}
