package com.video.videochat

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.video.videochat.databinding.DialogAttendanceBinding
import com.video.videochat.databinding.DialogVipBuyLayoutBinding
import com.video.videochat.databinding.FragmentAnchorShowListLayoutBinding
import com.video.videochat.databinding.ItemAnchorFreezeCountdownLayoutBinding
import com.video.videochat.databinding.ItemAwardBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each binding class inflates through its layout: a missing view, a wrong type or a wrong id fails. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Videochat_android)
    )

    @Test
    fun bindingsInflateThroughTheirLayouts() {
        val award = ItemAwardBinding.inflate(inflater)
        assertEquals(R.id.cl_item, award.clItem.id)
        assertEquals(R.id.tv_sign_status, award.tvSignStatus.id)
        val attendance = DialogAttendanceBinding.inflate(inflater)
        assertEquals(R.id.open_vip_tips_layout, attendance.openVipTipsLayout.id)
        val anchors = FragmentAnchorShowListLayoutBinding.inflate(inflater)
        assertEquals(R.id.recyclerview, anchors.page.findViewById<android.view.View>(R.id.recyclerview).id)
        val vip = DialogVipBuyLayoutBinding.inflate(inflater)
        assertEquals(R.id.pag_top, vip.pagTop.id)
        val freeze = ItemAnchorFreezeCountdownLayoutBinding.inflate(inflater)
        assertEquals(R.id.pag_heart, freeze.pagHeart.id)
    }
}
