package com.video.videochat.home.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.home.data.res.Reward

/** The coins a sign-in has just given: one line a reward that paid a bonus. */
class SignAwardDialog(context: Context) : BaseDialog(context) {
    private lateinit var tvAwardInfo: TextView

    override fun initView() {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_awars, null))
        tvAwardInfo = findViewById(R.id.tv_award_info)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }

    /** [bonusList] holds the coins of each reward paid, in the order of [rewards]. */
    fun setData(rewards: List<Reward>?, bonusList: ArrayList<Int>?) {
        tvAwardInfo.text = bonusList.orEmpty().mapIndexed { i, coins ->
            val reward = rewards?.getOrNull(i)
            if (reward?.isSubscribed == 1) mContext.getString(R.string.text_subscribed) + " " + mContext.getString(R.string.text_bonus, coins)
            else mContext.getString(R.string.text_bonus, coins)
        }.joinToString("\n")
    }
}
