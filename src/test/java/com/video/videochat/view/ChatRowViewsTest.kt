/*
 * Robolectric tests that inflate two chat-screen views on a themed application context and check
 * them as a user would: they click the hint's buttons and record which listener method fires, and
 * they read the state label after each status code is set.
 */
package com.video.videochat.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.video.videochat.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hint under a message refused for coins or VIP leads to the right purchase; the chat header tells the partner's state. */
@RunWith(RobolectricTestRunner::class)
class ChatRowViewsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own wrapper.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Videochat_android)

    @Test
    fun errorTipButtonsLeadToCoinsAndVip() {
        val clicks = mutableListOf<String>()
        val tips = IMMsgErrorTipsView(context)
        tips.setListener(object : IMMsgErrorTipsView.MsgErrorTipsListener {
            override fun onCoinPayClick() { clicks += "coin" }
            override fun onVipPayClick() { clicks += "vip" }
        })
        // Clicking VIP first and coin second checks that each button calls its own method, not
        // just that both buttons fire.
        tips.findViewById<View>(R.id.tv_vip_pay).performClick()
        tips.findViewById<View>(R.id.tv_coin_pay).performClick()
        assertEquals(listOf("vip", "coin"), clicks)
    }

    @Test
    fun onlineStateShowsTheUsersState() {
        val state = OnlineStateView(context)
        val text = state.findViewById<TextView>(R.id.tv_state_text)
        // Status codes: 1 is online, 0 offline and 2 busy; each call replaces the label's text, so
        // an earlier state never lingers.
        state.setUserState(1)
        assertEquals(context.getString(R.string.text_online), text.text.toString())
        state.setUserState(0)
        assertEquals(context.getString(R.string.text_offline), text.text.toString())
        state.setUserState(2)
        assertEquals(context.getString(R.string.text_busy), text.text.toString())
    }
}
