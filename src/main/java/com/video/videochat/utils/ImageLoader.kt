/*
 * Wraps Glide to load images into ImageViews, with a placeholder and a chosen crop, rounding or
 * blur, and also fetches bitmaps for callers through a callback. The view loaders send string URLs
 * through trimUrl and build each request from the application context, so the load follows the
 * application lifecycle and not the activity's. Each loader ignores exceptions thrown while
 * starting a request, which leaves the view unchanged. getLocalOrNetBitmap is different: it reads
 * the URL synchronously, so it blocks its caller and belongs on a background thread.
 */
package com.video.videochat.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.video.videochat.App
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * @des   图片加载器
 */
object ImageLoader {
    /**
     * 普通加载图片(无圆角)
     */
    fun imageUrl(view: ImageView, url: String?, @DrawableRes placeHolderId: Int = 0) {
        // Center-crops to fill the view and uses Glide's default transition. Placeholder 0 means
        // no placeholder image.
        try {
            Glide.with(view.context.applicationContext)
                .load(trimUrl(url))
                .apply(
                    RequestOptions()
                        .placeholder(placeHolderId)
                        .centerCrop()
                )
                .into(view)
        } catch (_: Exception) {

        }
    }

    /**
     * 普通加载图片(无圆角)
     */
    fun imageUrlNoTransition(view: ImageView, url: String?, @DrawableRes placeHolderId: Int = 0) {
        // Builds the same crop and placeholder options as imageUrl, and no transition option is
        // added to this request.
        try {
            Glide.with(view.context.applicationContext)
                .load(trimUrl(url))
                .apply(
                    RequestOptions()
                        .placeholder(placeHolderId)
                        .centerCrop()
                )
                .into(view)
        } catch (_: Exception) {

        }
    }

    /**
     * 普通加载圆形图(无方形边框圆角)
     */
    fun circleImageUrl(view: ImageView, url: String?, @DrawableRes placeHolderId: Int = 0) {
        // circleCrop sets the transformation inside the options, and the cross-fade uses Glide's
        // default duration.
        try {
            Glide.with(view.context.applicationContext)
                .load(trimUrl(url))
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .placeholder(placeHolderId)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view)
        } catch (_: Exception) {

        }
    }

    /**
     * 正方形带圆角控件
     */
    fun squareImageWithRoundUrl(
        view: ImageView,
        url: String?,
        @DrawableRes placeHolderId: Int = 0,
        roundValue: Float = 8f
    ) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image.
        // roundValue is in dp; for example, 8 dp on a density-3 screen gives a 24 px radius. The
        // fade lasts 500 ms.
        try {
            Glide.with(view.context.applicationContext)
                .load(trimUrl(url))
                .apply(
                    RequestOptions()
                        .placeholder(placeHolderId)
                )
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(SizeUtils.dp2px(roundValue))
                    )
                )
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(view)
        } catch (_: Exception) {

        }
    }


    // Blank or empty urls become null so Glide shows the placeholder
    private fun trimUrl(url: String?): String? {
        // Example: null gives null, because null?.trim() is null; "  " trims to "" and gives null;
        // " a.png " gives "a.png".
        return if (url?.trim().isNullOrEmpty()) {
            null
        } else {
            url?.trim()
        }
    }

    /**
     * 高斯模糊加载(有网络加载源)
     */
    fun blurImageUrl(view: ImageView, url: String?, ambiguity: Int, scaleRatio: Int, @DrawableRes placeHolderId: Int = 0) {
        // bitmapTransform replaces the default transformations, so no crop is applied. ambiguity
        // becomes the blur radius and scaleRatio the downsampling factor of BlurTransformation,
        // where larger values give a smaller and softer image.
        try {
            Glide.with(view.context.applicationContext)
                .load(trimUrl(url))
                .apply(
                    RequestOptions.bitmapTransform(BlurTransformation(ambiguity, scaleRatio))
                        .placeholder(placeHolderId)
                )
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(view)
        } catch (_: Exception) {

        }
    }

    /**
     * 高斯模糊加载(本地Bitmap)
     */
    fun blurImageUrl(view: ImageView, bitmap: Bitmap?, ambiguity: Int, scaleRatio: Int, @DrawableRes placeHolderId: Int = 0) {
        // This overload takes an in-memory bitmap in place of a URL, so trimUrl is not used.
        try {
            Glide.with(view.context.applicationContext)
                .load(bitmap)
                .apply(
                    RequestOptions.bitmapTransform(BlurTransformation(ambiguity, scaleRatio))
                        .placeholder(placeHolderId)
                )
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(view)
        } catch (_: Exception) {

        }
    }

    /**
     * 将图片转换为Bitmap
     */
    fun getBitmapFromUrl(
        view: ImageView, url: String?,
        callback: (bitmap: Bitmap?) -> Unit,
        @DrawableRes placeHolderId: Int
    ) {
        // The callback gets null when starting the request throws or the load fails.
        try {
            // The view only supplies a context. The bitmap goes to the callback and never into the
            // view, and the url is loaded untrimmed.
            Glide.with(view.context.applicationContext)
                .asBitmap()
                .load(url)
                .apply(RequestOptions().placeholder(placeHolderId))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val bitmap = Bitmap.createBitmap(resource)
                        callback.invoke(bitmap)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callback.invoke(null)
                    }

                    // Callers get no notice when Glide clears the resource behind the bitmap they
                    // received.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        } catch (e: Exception) {
            callback.invoke(null)
        }
    }

    /**
     * 将图片转换为Bitmap
     */
    fun getBitmapFromUrl(
        url: String?,
        callback: (bitmap: Bitmap?) -> Unit,
        @DrawableRes placeHolderId: Int = 0
    ) {
        try {
            // Uses the App context, so no view is needed and this works from places that have
            // none.
            Glide.with(App.context.applicationContext)
                .asBitmap()
                .load(url)
                .apply(RequestOptions().placeholder(placeHolderId))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val bitmap = Bitmap.createBitmap(resource)
                        callback.invoke(bitmap)
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callback.invoke(null)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } catch (e: Exception) {
            callback.invoke(null)
        }
    }

    /**
     * 兼容本地或者网络url图片资源
     */
    fun getLocalOrNetBitmap(url: String?): Bitmap? {
        try {
            // A null, schemeless or malformed url makes the URL constructor throw, and the catch
            // below then returns null.
            val bufIn = BufferedInputStream(URL(url).openStream(), 5 * 1024)
            val byteArrayOutputStream = ByteArrayOutputStream()
            val bufOut = BufferedOutputStream(byteArrayOutputStream, 5 * 1024)
            val buffer = ByteArray(1024 * 4)
            var len: Int
            bufIn.use {
                // The also stores each chunk size in len before the -1 end-of-stream check, and at
                // most 4 KB is copied per pass.
                while (bufIn.read(buffer).also { len = it } != -1) {
                    bufOut.write(buffer, 0, len)
                }
            }
            // use closes only the input stream. Without this flush, up to 5 KB could stay in
            // bufOut's buffer and the decoded image would be cut short.
            bufOut.flush()
            val imageBytes = byteArrayOutputStream.toByteArray()
            // decodeByteArray returns null when the bytes are not a decodable image.
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        } catch (e: Exception) {

            return null
        }
    }
}
