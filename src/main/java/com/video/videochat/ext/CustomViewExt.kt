/*
 * Extension helpers for list and pager setup, image loading, hiding the keyboard, SVGA finish
 * callbacks and Gson-to-JSONObject conversion. The RecyclerView and ViewPager2 helpers configure
 * the receiver and return the same view, so callers can chain further calls. Most image helpers
 * forward to ImageLoader with a default placeholder resource. blurBitmap applies Blurry directly,
 * and getBitmapAndBlur joins the two steps: it loads a bitmap through ImageLoader, then blurs that
 * bitmap into the same view.
 */
package com.video.videochat.ext

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.video.videochat.R
import com.video.videochat.home.HomeTabIndex
import com.video.videochat.home.fragment.DynamicListFragment
import com.video.videochat.home.fragment.MessageListFragment
import com.video.videochat.home.fragment.MineFragment
import com.video.videochat.home.fragment.ShowListFragment
import com.video.videochat.home.fragment.VideoMatchingFragment
import com.video.videochat.utils.ImageLoader

import jp.wasabeef.blurry.Blurry

import org.json.JSONObject

/**
 * 初始化RecyclerView
 */
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    layoutManager = layoutManger
    // Fixed size tells RecyclerView that adapter content changes do not resize the list itself, so
    // it can skip a full relayout on item updates.
    setHasFixedSize(true)
    adapter = bindAdapter
    // Passing isScroll = false takes the list out of nested scrolling, so an enclosing scrolling
    // parent handles the scroll gestures.
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * This overload also attaches a decoration. Each call adds one more decoration, so calling it
 * twice on the same list stacks two of them.
 */
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    itemDecoration: RecyclerView.ItemDecoration,
    isScroll: Boolean = true
): RecyclerView {
    layoutManager = layoutManger
    setHasFixedSize(true)
    adapter = bindAdapter
    addItemDecoration(itemDecoration)
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * 初始化ViewPager2
 */
fun ViewPager2.init(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    // The adapter is bound to the given fragment, so the pages are managed by that fragment's
    // child fragment manager. createFragment hands back the exact instances from the list, which
    // means the list must hold one fragment per position.
    this.adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
    return this
}

/**
 * Swiping is disabled, so only code can change the page. offscreenPageLimit equal to size keeps
 * every tab page alive once it has been created.
 */
fun ViewPager2.initMain(activity: FragmentActivity, size: Int): ViewPager2 {
    this.isUserInputEnabled = false
    this.offscreenPageLimit = size
    this.adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return size
        }

        override fun createFragment(position: Int): Fragment {
            // Each position is matched against the HomeTabIndex indexes. Any position without a
            // match, for example when size exceeds the number of tabs, falls back to
            // ShowListFragment.
            return when (position) {
                HomeTabIndex.VIDEO_MATCHING.index -> VideoMatchingFragment()
                HomeTabIndex.ANCHOR_LIST.index -> ShowListFragment()
                HomeTabIndex.DYNAMIC_LIST.index -> DynamicListFragment()
                HomeTabIndex.MESSAGE.index -> MessageListFragment()
                HomeTabIndex.MINE.index -> MineFragment()
                else -> ShowListFragment()
            }
        }
    }
    return this
}

fun hideSoftKeyboard(activity: Activity?) {
    // With no activity or no focused view there is no window token to hide against, so the
    // function does nothing.
    if (activity == null || activity.currentFocus == null) {
        return
    }
    val inputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with a forced request.
    inputMethodManager.hideSoftInputFromWindow(
        activity.currentFocus!!.windowToken,
        InputMethodManager.HIDE_NOT_ALWAYS
    )
}


/**
 * 加载图片
 */
fun ImageView.loadImage(
    url: String?,
    placeHolderId: Int = R.mipmap.icon_rectangle_placeholder
) {
    // loadImage and loadSquareImage both call ImageLoader.imageUrl. They differ only in their
    // default placeholder.
    ImageLoader.imageUrl(this, url, placeHolderId)
}

fun ImageView.loadImageNoTransition(
    url: String?,
    placeHolderId: Int = R.mipmap.icon_rectangle_placeholder
) {
    ImageLoader.imageUrlNoTransition(this, url, placeHolderId)
}

fun ImageView.loadCircleImage(
    url: String?,
    placeHolderId: Int = R.mipmap.icon_round_placeholder
) {
    ImageLoader.circleImageUrl(this, url, placeHolderId)
}

fun ImageView.loadRectangleImageWithRound(
    url: String?,
    placeHolderId: Int = R.mipmap.icon_rectangle_placeholder,
    roundValue: Float = 16f
) {
    // loadRectangleImageWithRound and loadSquareImageWithRound call the same ImageLoader method.
    // Only their default placeholder differs.
    ImageLoader.squareImageWithRoundUrl(this, url, placeHolderId, roundValue)
}

fun ImageView.loadSquareImageWithRound(
    url: String?,
    placeHolderId: Int = R.mipmap.icon_square_placeholder,
    roundValue: Float = 16f
) {
    ImageLoader.squareImageWithRoundUrl(this, url, placeHolderId, roundValue)
}

fun ImageView.loadSquareImage(
    url: String?,
    placeHolderId: Int = R.mipmap.icon_square_placeholder
) {
    ImageLoader.imageUrl(this, url, placeHolderId)
}

fun ImageView.blurImageUrl(
    url: String?,
    ambiguity: Int = 23,
    scaleRatio: Int = 4,
    placeHolderId: Int = R.mipmap.icon_rectangle_placeholder
) {
    ImageLoader.blurImageUrl(this, url, ambiguity, scaleRatio, placeHolderId)
}

fun ImageView.blurImageBitmap(
    bitmap: Bitmap?,
    ambiguity: Int = 23,
    scaleRatio: Int = 4,
    placeHolderId: Int = R.mipmap.icon_rectangle_placeholder
) {
    // This passes a Bitmap to the blurImageUrl overload that takes one, with the same default
    // radius of 23 and sampling of 4.
    ImageLoader.blurImageUrl(this, bitmap, ambiguity, scaleRatio, placeHolderId)
}

fun ImageView.blurBitmap(
    bitmap: Bitmap?,
    ambiguity: Int = 24,
    scaleRatio: Int = 4
) {
    try {
        // Uses the application context and a default radius of 24, one more than the ImageLoader
        // blur helpers. Any exception from Blurry is discarded, so a failed blur never reaches the
        // caller.
        Blurry.with(this.context.applicationContext).radius(ambiguity).sampling(scaleRatio)
            .from(bitmap).into(this)
    } catch (e: Exception) {
    }
}

/**
 * 获取bitmap对象
 */
fun ImageView.getBitmap(
    url: String?,
    placeHolderId: Int = R.mipmap.icon_rectangle_placeholder,
    callBack: (Bitmap?) -> Unit
) {
    ImageLoader.getBitmapFromUrl(this, url, callBack, placeHolderId)
}

fun ImageView.getBitmapAndBlur(
    url: String?,
    ambiguity: Int = 24,
    scaleRatio: Int = 4,
    placeHolderId: Int = R.mipmap.icon_rectangle_placeholder
) {
    // The blur runs inside the load callback, after the bitmap arrives. The callback's bitmap is
    // nullable and is passed on to blurBitmap unchanged.
    getBitmap(url, placeHolderId) { bitmap ->
        blurBitmap(bitmap, ambiguity, scaleRatio)
    }
}

/**
 * SVGA动画
 */
fun SVGAImageView.callBackFinish(block: (() -> Unit)? = null) {
    // This replaces any callback already set on the view. Only onFinished forwards to block, and a
    // null block makes it a no-op.
    callback = object : SVGACallback {
        override fun onFinished() {
            block?.invoke()
        }

        override fun onPause() {

        }

        override fun onRepeat() {

        }

        override fun onStep(frame: Int, percentage: Double) {

        }

    }
}

/**
 * 数据转json对象
 */
fun Gson.toJSONObject(data: Any): JSONObject? {
    // Serializes with Gson, then parses the text with org.json. Data that serializes to a
    // non-object, such as a List producing "[...]", makes the JSONObject constructor throw, so the
    // function returns null.
    return try {
        JSONObject(toJson(data))
    } catch (e: Exception) {
        null
    }
}
