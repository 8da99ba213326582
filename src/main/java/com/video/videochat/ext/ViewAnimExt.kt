package com.video.videochat.ext

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.util.Base64
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import java.io.File

fun alpha(view: View, values: FloatArray, duration: Long): Animator =
    ObjectAnimator.ofFloat(view, View.ALPHA, *values).setDuration(duration)

fun scaleX(view: View, values: FloatArray, duration: Long): Animator =
    ObjectAnimator.ofFloat(view, View.SCALE_X, *values).setDuration(duration)

fun scaleY(view: View, values: FloatArray, duration: Long): Animator =
    ObjectAnimator.ofFloat(view, View.SCALE_Y, *values).setDuration(duration)

fun translationY(view: View, values: FloatArray, duration: Long): Animator =
    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values).setDuration(duration)

@JvmName("translationYOf")
fun View.translationY(values: FloatArray, duration: Long): Animator = translationY(this, values, duration)

/** Scales width and height together through [values]. */
fun View.scale(values: FloatArray, duration: Long): Animator = ObjectAnimator.ofPropertyValuesHolder(
    this,
    PropertyValuesHolder.ofFloat(View.SCALE_X, *values),
    PropertyValuesHolder.ofFloat(View.SCALE_Y, *values)
).setDuration(duration)

fun playTogether(animators: Array<Animator>, duration: Long): AnimatorSet = AnimatorSet().apply {
    playTogether(*animators)
    setDuration(duration)
}

/** A small ringing wobble (rotation to either side and back); the caller sets the repeat and starts it. */
fun View.shake(duration: Long = 1000): ObjectAnimator =
    ObjectAnimator.ofFloat(this, View.ROTATION, 0f, -15f, 15f, -15f, 15f, -8f, 8f, 0f, 0f, 0f)
        .setDuration(duration)

/** Hides the view when [hide] is true; otherwise shows it and runs [block] to fill it. */
fun View.bindViewData(hide: Boolean, block: (() -> Unit)? = null) {
    if (hide) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        block?.invoke()
    }
}

/**
 * Sizes a picture's frame to the picture's [width] x [height] pixels, scaled down to fit a square
 * of 186 dp. [ratio] is the picture's aspect code from the message, which the pixel sizes already
 * carry.
 */
fun View.imageSize(ratio: String, width: Int, height: Int) {
    if (width <= 0 || height <= 0) return
    val max = SizeUtils.dp2px(186f)
    val scale = minOf(1f, max.toFloat() / maxOf(width, height))
    val params = layoutParams ?: return
    params.width = (width * scale).toInt()
    params.height = (height * scale).toInt()
    layoutParams = params
}

/** True while [activity] is alive: neither finishing nor destroyed. */
fun notDestroy(activity: Activity?): Boolean =
    activity != null && !activity.isFinishing && !activity.isDestroyed

/** The file's bytes as Base64 text; empty when it cannot be read. */
fun encodeBase64File(path: String): String = try {
    Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
} catch (e: Exception) {
    ""
}
