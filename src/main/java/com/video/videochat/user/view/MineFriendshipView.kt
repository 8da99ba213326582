/*
 * Inflates a layout of three count blocks into itself, keeps the three count text views, and sends
 * each block's click to one private launcher that differs only in the integer it passes. The owner
 * fills in the numbers later through bindData. Until then the texts stay as the layout sets them.
 */
package com.video.videochat.user.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.video.videochat.R
import com.video.videochat.user.ui.FollowListActivity

/**
 * The Mine page's friends, following and followers counts; each opens its follow list
 * (FollowListActivity's friendType 2, 1 and 0).
 */
class MineFriendshipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val mFriendsCount: TextView
    private val mFollowingCount: TextView
    private val mFollowersCount: TextView

    init {
        View.inflate(context, R.layout.mine_friend_ship_layout, this)
        mFriendsCount = findViewById(R.id.tv_friends_count)
        mFollowingCount = findViewById(R.id.tv_following_count)
        mFollowersCount = findViewById(R.id.tv_followers_count)
        // The click listeners go on the surrounding layouts, not the count texts, so the whole
        // block is the touch target.
        findViewById<View>(R.id.friends_layout).setOnClickListener { openFollowList(2) }
        findViewById<View>(R.id.following_layout).setOnClickListener { openFollowList(1) }
        findViewById<View>(R.id.followers_layout).setOnClickListener { openFollowList(0) }
    }

    fun bindData(friendsCount: String?, focusOnCount: String?, fansCount: String?) {
        // A null count shows as "0". Any other string, including an empty one, is shown unchanged.
        mFriendsCount.text = friendsCount ?: "0"
        mFollowingCount.text = focusOnCount ?: "0"
        mFollowersCount.text = fansCount ?: "0"
    }

    private fun openFollowList(friendType: Int) {
        context.startActivity(
            Intent(context, FollowListActivity::class.java).putExtra("friendType", friendType)
        )
    }
}
