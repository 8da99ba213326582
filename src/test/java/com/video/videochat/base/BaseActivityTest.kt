/*
 * Builds a minimal BaseActivity subclass and checks what the base class does with it. It inflates
 * the binding as the content view and calls initView, createObserver and initData in order. It
 * registers with EventBus when registerEvent is true, and it shows or hides the loading dialog as
 * the view model's loadingChange changes. Destroying the activity must unregister it from
 * EventBus.
 */
package com.video.videochat.base

import android.os.Bundle
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.R
import com.video.videochat.databinding.ItemAwardBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** What every screen rests on: binding, view model, call order, EventBus and the loading dialog. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /**
     * The type arguments are what the base class builds its view model and binding from.
     */
    class Screen : BaseActivity<BaseViewModel, ItemAwardBinding>() {
        val calls = mutableListOf<String>()
        var event: String? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, since the base inflates views there and
            // needs it.
            setTheme(R.style.Theme_Videochat_android)
            super.onCreate(savedInstanceState)
        }

        override fun initView(savedInstanceState: Bundle?) { calls += "initView" }
        override fun createObserver() { calls += "createObserver" }
        override fun initData() { calls += "initData" }
        /**
         * Returning true asks the base to register this screen with EventBus.
         */
        override fun registerEvent() = true

        @Subscribe
        fun onEvent(e: String) { event = e }
    }

    @Test
    fun screenIsBuiltFromItsTypeArgumentsAndWired() {
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val screen = controller.get()
        // The binding's root is the content view's first child, so the base used the binding to
        // set content.
        assertSame(screen.mViewBind.root, screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals(listOf("initView", "createObserver", "initData"), screen.calls)

        // EventBus delivers on the posting thread by default, so the event is already handled when
        // post returns.
        screen.post("paid")
        assertEquals("paid", screen.event)

        // A request that asks for loading shows the dialog until it ends.
        screen.mViewModel.loadingChange.value = true
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        screen.mViewModel.loadingChange.value = false
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        controller.destroy()
        // After destroy the screen is no longer registered, so it receives no further events.
        assertFalse(EventBus.getDefault().isRegistered(screen))
    }
}
