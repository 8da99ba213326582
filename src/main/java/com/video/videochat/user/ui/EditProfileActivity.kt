/*
 * Lets the user change the nickname, avatar and album through SettingViewModel, redrawing from
 * UserConfig or a fresh photo fetch once the server agrees. A picked image is copied into cacheDir
 * and uploaded off the main thread. Its URL then becomes an avatar edit or an added photo,
 * depending on the request code. Every photo change ends in getUserPhoto, so the grid shows the
 * server's list.
 */
package com.video.videochat.user.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityEditProfileLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.UserPicModel
import com.video.videochat.setting.vm.SettingViewModel
import com.video.videochat.user.bean.EditUserDataReqBean
import com.video.videochat.utils.AwsUploadUtils
import com.video.videochat.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Edits the user's nickname, avatar and photos. A picked picture goes to storage first
 * (AwsUploadUtils) and its URL then to the server.
 */
class EditProfileActivity : BaseActivity<SettingViewModel, ActivityEditProfileLayoutBinding>() {

    companion object {
        /**
         * These codes tell onActivityResult whether the picture is for the avatar or the album;
         * any other code is ignored there.
         */
        private const val PICK_AVATAR = 1
        private const val PICK_PHOTO = 2
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).titleBarMarginTop(mViewBind.titleLayout).init()
        mViewBind.titleLayout.setTitle(R.string.text_edit_profile)
        mViewBind.titleLayout.onBackListener { finish() }
        mViewBind.editAvatar.setOnClickListener { pickImage(PICK_AVATAR) }
        mViewBind.uploadPicture.setOnClickListener { pickImage(PICK_PHOTO) }
        mViewBind.nicknameLayout.setOnClickListener { editNickname() }
        // Three columns; the rows are UserPicModel items set from the server's photo list.
        mViewBind.albumRecyclerview.grid(3).setup {
            addType<UserPicModel>(R.layout.item_album_layout)
            onBind {
                findView<ImageView>(R.id.photo).loadImage(getModel<UserPicModel>().url)
            }
            onClick(R.id.delete_pic) {
                // The grid is not changed here; it refreshes when photoResult reports success and
                // the photos are fetched again.
                mViewModel.deletePhoto(getModel<UserPicModel>().id)
            }
        }
        showProfile()
    }

    override fun initData() {
        mViewModel.getUserPhoto()
    }

    override fun createObserver() {
        mViewModel.editUserDataResult.observe(this) {
            parseState(it, {
                // showProfile reads UserConfig, which editUserData has already updated by the time
                // Success arrives.
                showProfile()
                ToastUtil.showToast(R.string.text_save_success)
            }, { e -> ToastUtil.showToast(e.errorMsg) })
        }
        mViewModel.photoResult.observe(this) {
            parseState(it, {
                // Adding and deleting a photo both end here, reloading the full list instead of
                // patching the grid.
                mViewModel.getUserPhoto()
            }, { e -> ToastUtil.showToast(e.errorMsg) })
        }
        mViewModel.userPhotoResult.observe(this) {
            parseState(it, { res -> mViewBind.albumRecyclerview.setModels(res.photos) })
        }
    }

    private fun showProfile() {
        mViewBind.editAvatar.loadCircleImage(UserConfig.avatarUrl)
        mViewBind.nicknameLayout.text = UserConfig.nickname
    }

    private fun editNickname() {
        val input = EditText(this).apply {
            setText(UserConfig.nickname)
            hint = getString(R.string.text_nickname)
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.text_nickname)
            .setView(input)
            .setNegativeButton(R.string.text_cancel, null)
            .setPositiveButton(R.string.text_confirm) { _, _ ->
                val nickname = input.text.toString().trim()
                // The input is trimmed, and an empty result sends nothing, so this dialog cannot
                // clear the nickname.
                if (nickname.isNotEmpty()) mViewModel.editUserData(EditUserDataReqBean(nickname = nickname))
            }
            .show()
    }

    private fun pickImage(requestCode: Int) {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Returns early on a cancelled pick, a missing uri, or a request code this screen did not
        // issue.
        if (resultCode != RESULT_OK || uri == null || (requestCode != PICK_AVATAR && requestCode != PICK_PHOTO)) return
        val file = copyToCache(uri)
        if (file == null) {
            ToastUtil.showToast(R.string.text_upload_fail)
            return
        }
        showLoading()
        lifecycleScope.launch {
            val url = withContext(Dispatchers.IO) {
                // file.extension is the one copyToCache chose, so the upload keeps the picked
                // picture's type.
                AwsUploadUtils.getInstance().simpleUploadForUser(file.extension, file.absolutePath)
            }
            // This runs on the main thread again, since lifecycleScope uses it, and the loader
            // closes before the result is handled.
            dismissLoading()
            when {
                url == null -> ToastUtil.showToast(R.string.text_upload_fail)
                // requestCode is captured from this call, so the branch matches the pick that
                // started this upload.
                requestCode == PICK_AVATAR -> mViewModel.editUserData(EditUserDataReqBean(avatarUrl = url))
                else -> mViewModel.addPhoto(url)
            }
        }
    }

    /** The picked picture as a file of this app, named with its type's extension. */
    private fun copyToCache(uri: Uri): File? {
        // The extension comes from the content's MIME type, so image/png gives png; an unknown
        // type falls back to jpg.
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri)) ?: "jpg"
        // The timestamp gives each pick its own file name in cacheDir.
        val file = File(cacheDir, "upload_${System.currentTimeMillis()}.$ext")
        // A provider that gives no stream makes this return null, which the caller reports as an
        // upload failure.
        val input = contentResolver.openInputStream(uri) ?: return null
        input.use { i -> file.outputStream().use { i.copyTo(it) } }
        return file
    }
}
