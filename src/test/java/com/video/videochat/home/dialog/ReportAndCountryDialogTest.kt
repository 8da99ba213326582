/*
 * Builds ReportContentListDialog and SelectCountryDialog directly on a themed context, shows them,
 * taps a row and checks what reaches the dialog's callback. tapRow idles the main looper before
 * the tap so the list is laid out, and after it so posted work such as dismissal has run.
 */
package com.video.videochat.home.dialog

import android.app.Dialog
import android.os.Looper
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.video.basemodel.base.appContext
import com.video.videochat.R
import com.video.videochat.home.data.CountryListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile's and the moments' menus act on the tapped entry; the anchor list filters by the tapped country. */
@RunWith(RobolectricTestRunner::class)
class ReportAndCountryDialogTest {
    /**
     * Wrapped in the app theme so the dialogs' layouts can resolve themed attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Videochat_android)

    @Before
    fun setUp() {
        // Set before any dialog is built, as the app code reads this context.
        appContext = RuntimeEnvironment.getApplication()
    }

    private fun tapRow(dialog: Dialog, row: Int, id: Int = R.id.report_content_item) {
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<RecyclerView>(R.id.rlv_list).getChildAt(row).findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun menuReportsTheTappedEntryOfTheArray() {
        var chosen = -1
        val dialog = ReportContentListDialog(context) { chosen = it }
        dialog.setModels(R.array.text_report_user1)
        dialog.show()
        tapRow(dialog, 2)
        assertEquals(2, chosen)
        // One tap both hands over the index and closes the menu.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun ownContentMenuShowsOnlyTheLastEntryWithItsIndex() {
        var chosen = -1
        val dialog = ReportContentListDialog(context) { chosen = it }
        dialog.setSingleModel(R.array.text_report_dynamic)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dialog.findViewById<RecyclerView>(R.id.rlv_list).childCount)
        tapRow(dialog, 0)
        // setSingleModel lists only the array's last entry, yet the callback gets that entry's
        // index in the full array, its size minus one.
        assertEquals(context.resources.getStringArray(R.array.text_report_dynamic).size - 1, chosen)
    }

    @Test
    fun countryDialogHandsOnTheTappedCountry() {
        var chosen: Pair<Int, String?>? = null
        val dialog = SelectCountryDialog(context) { index, code -> chosen = index to code }
        dialog.setData(listOf("US", "FR").map { CountryListModel().apply { countryCode = it; countryName = it } }, 0)
        dialog.show()
        tapRow(dialog, 1, R.id.tv_country_name)
        // The callback receives the tapped row's position and its country code.
        assertEquals(1 to "FR", chosen)
    }
}
