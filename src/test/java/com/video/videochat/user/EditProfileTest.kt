/*
 * Checks EditProfileActivity under Robolectric against the in-process BackendServer, with pictures
 * kept by the AmazonS3Client test class. pick() plays the system image picker: it clicks a button,
 * answers the pending request with a content URI and makes the content resolver serve the given
 * bytes for it. stored() reads back what storage holds for a URL, so a test can compare the
 * uploaded bytes with those it picked. The static storage client in AwsUploadUtils is cleared
 * before and after each test, so that each test's uploads use a client made with that test's
 * application.
 */
package com.video.videochat.user

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.services.s3.AmazonS3Client
import com.netease.nimlib.sdk.NimStandIn
import com.video.videochat.R
import com.video.videochat.TestServer
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.user.ui.EditProfileActivity
import com.video.videochat.utils.AwsUploadUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer
import java.io.ByteArrayInputStream

/** Edit profile: nickname, avatar and album photos saved through EditProfileActivity, pictures through storage. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    private lateinit var screen: EditProfileActivity

    private val me get() = BackendServer.backend!!.user(UserConfig.userId)!!

    /** AwsUploadUtils keeps its storage client, made with the app of the test that used it first, for the JVM. */
    @After
    fun forgetStorageClient() {
        // The field is static, so it is read and set with a null receiver; making it accessible
        // lets the test clear the private field.
        AwsUploadUtils::class.java.getDeclaredField("s3Client").apply { isAccessible = true }.set(null, null)
    }

    @Before
    fun setUp() {
        // Cleared here as well, so a client left behind by another test class is dropped before
        // this test uploads.
        forgetStorageClient()
        NimStandIn.reset()
        TestServer.loginNewVisitor()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        screen = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
    }

    /** Taps [button] and answers the picker as the system does: a content URI of the picture [bytes]. */
    private fun pick(button: Int, bytes: ByteArray) {
        screen.findViewById<View>(button).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // The URI ends with the byte count, so pictures of different sizes get different URIs.
        val uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A${bytes.size}")
        shadowOf(screen.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        // The picked URI goes back to the request the screen started, as the result data.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun stored(url: String) = AmazonS3Client.fileForUrl(screen, url).readBytes()

    @Test
    fun nicknameAndAvatarAreSavedAndReadBack() {
        screen.findViewById<View>(R.id.nickname_layout).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A depth-first search of the dialog's view tree that returns the first EditText it finds.
        fun editText(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }
        editText(dialog.window!!.decorView)!!.setText("Mia")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The nickname row is a TextView and shows the new name once the server has saved it.
        TestServer.waitUntil { screen.findViewById<TextView>(R.id.nickname_layout).text == "Mia" }
        assertEquals("Mia", me.nickname)

        val picture = byteArrayOf(1, 2, 3, 4, 5)
        pick(R.id.edit_avatar, picture)
        // The avatar URL stays empty until the upload and the profile save have both finished.
        TestServer.waitUntil { me.avatarUrl.isNotEmpty() }
        // The stored bytes must match the picked ones exactly.
        assertArrayEquals(picture, stored(me.avatarUrl))

        // The own profile, opened as the Mine tab does, reads the nickname back from the server.
        PersonalInfoDetailActivity.startActivity(screen, AnchorEntity().apply { userId = UserConfig.userId })
        // The profile screen is built with the Intent that startActivity queued.
        val profile = Robolectric.buildActivity(PersonalInfoDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        TestServer.waitUntil { profile.findViewById<TextView>(R.id.tv_title_name).text == "Mia" }
    }

    @Test
    fun albumPhotoIsUploadedAndDeleted() {
        val album = screen.findViewById<RecyclerView>(R.id.album_recyclerview)
        val picture = byteArrayOf(9, 8, 7)
        pick(R.id.upload_picture, picture)
        // The album shows one row once the upload and save are done.
        TestServer.waitUntil { album.childCount == 1 }
        assertArrayEquals(picture, stored(me.photos.single().url))

        // Deleting happens without a confirmation dialog; the server must then hold no photos.
        album.getChildAt(0).findViewById<View>(R.id.delete_pic).performClick()
        TestServer.waitUntil { album.adapter!!.itemCount == 0 }
        assertEquals(0, me.photos.size)
    }
}
