package com.video.videochat.home.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.home.data.res.Reward

/** The award of a sign-in: one line a reward, its coins once claimed, else what the reward offers. */
class SignAwardDialog(context: Context) : BaseDialog(context) {
    private lateinit var tvAwardInfo: TextView

    override fun initView() {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_awars, null))
        tvAwardInfo = findViewById(R.id.tv_award_info)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }

    /** [bonusList] holds the coins of each reward paid, in the order of [rewards]; null before the claim. */
    fun setData(rewards: List<Reward>?, bonusList: ArrayList<Int>?) {
        val lines = bonusList?.map { mContext.getString(R.string.text_bonus, it) } ?: rewards.orEmpty().map { it.subStatus.orEmpty() }
        tvAwardInfo.text = lines.mapIndexed { i, line ->
            if (rewards?.getOrNull(i)?.isSubscribed == 1) mContext.getString(R.string.text_subscribed) + " " + line else line
        }.joinToString("\n")
    }
}
