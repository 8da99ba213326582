/*
 * Shows a daily check-in calendar, a row of rewards and one action button, and reports user
 * actions through the constructor callbacks. initView inflates the binding, wires the clicks and
 * sets up both lists. setData must run after initView, because mViewBind is lateinit; it turns the
 * server's check-in statuses into day models and picks the reward column count before binding. The
 * button state lives in type, which onCheckType turns into text, selection and enabled state, and
 * getAwardSuccess feeds back into that path. The VIP state from VipHelper toggles a tips banner
 * and can force the button off.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.video.basemodel.util.Drawables
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.IntegerType
import com.video.videochat.databinding.DialogAttendanceBinding
import com.video.videochat.databinding.ItemAttendanceDaysBinding
import com.video.videochat.databinding.ItemAwardBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.R
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.Reward
import com.video.videochat.home.data.res.SignBean
import com.video.videochat.home.data.res.SignResBean
import com.video.videochat.home.data.res.UserAttendanceValueResBean
import com.video.videochat.im.PayIntoType
import com.video.videochat.util.VipHelper
import com.blankj.utilcode.util.GsonUtils
import android.text.TextUtils

/**
 * A null context throws at construction because of the !!. block gets the current type on a button
 * tap. closeBlock runs only from the close icon. coinBlock gets a coin subscription product,
 * clickBlock handles taps on the first reward's status, and showVipBlock is called from the VIP
 * tips banner.
 */
class AttendanceDialog(
    mContext: Context?,
    val block: (Int?) -> Unit,
    private val closeBlock: () -> Unit,
    private val coinBlock: ((GoodsResBean.Product) -> Unit)?,
    private val clickBlock: () -> Unit,
    private val showVipBlock: (() -> Unit)?,
) : BaseDialog(mContext!!), View.OnClickListener {


    lateinit var mViewBind: DialogAttendanceBinding

    //按钮类型：0可签到，2可领取，其余显示已领取
    var type: Int? = -1

    /**
     * Column count of the reward grid, read in the award onBind to size each item, so it has to
     * match the grid set in setData.
     */
    var gridNum = IntegerType.Three.index

    /**
     * Reused across setData calls and cleared first, so each call replaces the previous days
     * rather than appending.
     */
    var dataList = arrayListOf<SignResBean>()

    /**
     * Fires on every dismissal, including the close icon, unlike closeBlock, which only the close
     * icon triggers.
     */
    private var mCloseListener: (() -> Unit)? = null


    override fun initView() {
        mViewBind = DialogAttendanceBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        // Stays disabled until setData gives a type that onCheckType enables.
        mViewBind.tvButton.isEnabled = false
        bindListener()
        initRecycleView()
        initAwardRecycleView()
        setOnDismissListener {
            mCloseListener?.invoke()
        }
    }

    private fun initAwardRecycleView() {
        mViewBind.rlvAward.setup {
            addType<Reward>(R.layout.item_award)
            onBind {
                val viewBinding = getBinding<ItemAwardBinding>()
                // Item width follows the column count: 1 gives 150dp, 2 gives 110dp and also caps
                // the free label at 110dp, and any other value gives 90dp.
                when (gridNum) {
                    1 -> {
                        val rlLayoutParams = viewBinding.clItem.layoutParams
                        rlLayoutParams.width = Drawables.dip2px(150f)
                        viewBinding.clItem.layoutParams = rlLayoutParams
                    }
                    2 -> {
                        val rlLayoutParams = viewBinding.clItem.layoutParams
                        rlLayoutParams.width = Drawables.dip2px(110f)
                        viewBinding.clItem.layoutParams = rlLayoutParams
                        viewBinding.clFree.maxWidth = Drawables.dip2px(110f)
                        // In the two-column layout only the first reward's free label is pushed to
                        // the right.
                        if (modelPosition == 0) {
                            val linearParams =
                                LinearLayout.LayoutParams(viewBinding.clFree.layoutParams)
                            linearParams.gravity = Gravity.RIGHT
                            viewBinding.clFree.layoutParams = linearParams
                        }

                    }
                    else -> {
                        val rlLayoutParams = viewBinding.clItem.layoutParams
                        rlLayoutParams.width = Drawables.dip2px(90f)
                        viewBinding.clItem.layoutParams = rlLayoutParams
                    }
                }
                getModel<Reward>().let {
                    viewBinding.ivPic.loadCircleImage(it.icon, 0)
                    // The first reward shows its subStatus in tvFree and hides the status label,
                    // but the checks below run afterwards and can show that label again.
                    if (modelPosition == 0) {
                        viewBinding.tvFree.visibility = View.VISIBLE
                        viewBinding.tvFree.text = it.subStatus
                        viewBinding.tvSignStatus.visibility = View.GONE
                    } else {
                        viewBinding.tvFree.visibility = View.GONE
                    }
                    // An unsubscribed reward shows the status label only when subStatus has text.
                    if (it.isSubscribed == 0) {
                        viewBinding.tvSignStatus.visibility =
                            if (!TextUtils.isEmpty(it.subStatus)) View.VISIBLE else View.GONE
                        viewBinding.tvSignStatus.text = it.subStatus
                    } else {
                        viewBinding.tvSignStatus.visibility = View.GONE
                    }
                    viewBinding.clFree.isSelected = true
                    viewBinding.tvSignStatus.isSelected = true
                    // Only an explicit false counts as not received; true or null dims the item to
                    // half opacity and replaces the status text with the received string.
                    if (it.received == false) {
                        viewBinding.clItem.alpha = 1.0f
                        viewBinding.tvSignStatus.text = it.subStatus
                    } else {
                        viewBinding.clItem.alpha = 0.5f
                        viewBinding.tvSignStatus.text = mContext.getText(R.string.text_received)
                    }


                }
            }
            // Nothing happens when the coin goods config is null or empty, even for the first
            // reward. Other rewards parse the config and pass the first product of the
            // CoinSubscribe type to coinBlock; with no such product the tap is ignored.
            onClick(R.id.tv_sign_status) {
                if (!TextUtils.isEmpty(AppConfigData.coinPayGoodsList)) {
                    val bean = GsonUtils.fromJson(
                        AppConfigData.coinPayGoodsList,
                        GoodsResBean::class.java,
                    )
                    if (modelPosition != 0) {
                        val list =
                            bean.productList.filter { it.productType == PayIntoType.CoinSubscribe.index }
                        if (list.isNotEmpty()) {
                            coinBlock?.invoke((list[0]))
                        }
                    } else {
                        clickBlock.invoke()
                    }
                }
            }
        }
        // Runs once at setup. It is public, so it can be called again after the VIP state changes.
        showVipTips()
    }

    fun showVipTips() {
        // The banner click listener is only attached while the user lacks VIP privileges.
        if (VipHelper.canVipPrivileges()) {
            mViewBind.openVipTipsLayout.visibility = View.GONE
        } else {
            mViewBind.openVipTipsLayout.visibility = View.VISIBLE
            mViewBind.openVipTipsLayout.setOnClickListener {
                showVipBlock?.invoke()
            }
        }

    }

    private fun initRecycleView() {
        // The day grid is fixed at Eight's column count, whatever the number of days.
        mViewBind.rlvDays.grid(IntegerType.Eight.index).setup {
            addType<SignResBean>(R.layout.item_attendance_days)
            onBind {
                val viewBinding = getBinding<ItemAttendanceDaysBinding>()
                viewBinding.tvDay.text = getModel<SignResBean>().day
                // Checked and missed days both show the label; selection tells them apart, and
                // missed days also get the miss icon. Today hides the label and uses white text on
                // a filled oval. Any other type, including Default, hides the label.
                when (getModel<SignResBean>().type) {
                    SignBean.CheckIn -> {
                        viewBinding.tvDay.setBackgroundResource(R.drawable.shape_sign_check)
                        viewBinding.llLabel.visibility = View.VISIBLE
                        viewBinding.llLabel.isSelected = true
                    }
                    SignBean.UncheckIn -> {
                        viewBinding.tvDay.setBackgroundResource(R.drawable.shape_sign_un_check)
                        viewBinding.ivLabel.setImageResource(R.mipmap.ic_miss)
                        viewBinding.llLabel.visibility = View.VISIBLE
                        viewBinding.llLabel.isSelected = false
                    }
                    SignBean.ToDay -> {
                        viewBinding.llLabel.visibility = View.GONE
                        viewBinding.tvDay.setTextColor(mContext.resources.getColor(R.color.white))
                        viewBinding.tvDay.setBackgroundResource(R.drawable.shape_oval_f05f59)
                    }
                    SignBean.TodayCheck -> {
                        viewBinding.llLabel.visibility = View.VISIBLE
                        viewBinding.tvDay.setBackgroundResource(R.drawable.shape_sign_check)
                        viewBinding.llLabel.isSelected = true
                    }
                    else -> {
                        viewBinding.llLabel.visibility = View.GONE
                        viewBinding.tvDay.setBackgroundResource(R.drawable.shape_sign_default)
                    }
                }
            }
        }
    }

    private fun bindListener() {
        mViewBind.ivClose.setOnClickListener(this)
        mViewBind.tvButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //@formatter:off
            R.id.iv_close -> {
                // dismiss also triggers mCloseListener, so both callbacks run for a close tap,
                // listener first.
                dismiss()
                closeBlock()
            }
            // Passes type as it stands, which is -1 before setData and may be null if the server
            // sent no button value.
            R.id.tv_button -> block.invoke(type)
            //@formatter:on
        }
    }

    /**
     * A null checkInStatus throws here. Statuses outside Zero to Three leave the model's type
     * unassigned, and TodayCheck is never produced by this mapping; for example, status One
     * becomes CheckIn.
     */
    fun setData(bean: UserAttendanceValueResBean) {
        dataList.clear()
        for (i in bean.checkInStatus!!.indices) {
            val signBean = SignResBean()
            signBean.day = bean.checkInStatus[i].number.toString()
            when (bean.checkInStatus[i].status) {
                IntegerType.Zero.index -> signBean.type = //未签到
                    SignBean.Default
                IntegerType.One.index -> signBean.type = //已签到
                    SignBean.CheckIn
                IntegerType.Two.index -> signBean.type = //错过签到
                    SignBean.UncheckIn
                IntegerType.Three.index -> signBean.type =
                    SignBean.ToDay
            }
            dataList.add(signBean)
        }
        mViewBind.rlvDays.setModels(dataList)
        // gridNum is read inside the award onBind, so it must be set before setModels binds the
        // items. With null rewards the award list keeps its previous columns and models; an empty
        // list keeps one column, as a grid needs at least one.
        bean.rewards?.let { rewards ->
            gridNum = if (rewards.size >= IntegerType.Three.index) IntegerType.Three.index
            else rewards.size.coerceAtLeast(IntegerType.One.index)
            mViewBind.rlvAward.grid(gridNum)
            mViewBind.rlvAward.setModels(rewards)
        }
        // The server's button value drives the button through onCheckType.
        type = bean.checkInButton
        onCheckType()
    }

    private fun onCheckType() {
        // Type 0 enables and selects the button but keeps the layout's text. Type 2 sets the
        // receive text and refreshes both lists. Anything else, including null or -1, shows
        // received and disables it.
        when (type) {
            0 -> {
                mViewBind.tvButton.isSelected = true
                mViewBind.tvButton.isEnabled = true

            }
            2 -> {
                mViewBind.tvButton.text = mContext.getText(R.string.text_receive)
                mViewBind.tvButton.isSelected = true
                mViewBind.tvButton.isEnabled = true
                mViewBind.rlvAward.adapter?.notifyDataSetChanged()
                mViewBind.rlvDays.adapter?.notifyDataSetChanged()
            }
            else -> {
                mViewBind.tvButton.text = mContext.getText(R.string.text_received)
                mViewBind.tvButton.isSelected = false
                mViewBind.tvButton.isEnabled = false
            }
        }
        // Without VIP privileges the button ends disabled whatever type chose.
        if (!VipHelper.canVipPrivileges()) {
            mViewBind.tvButton.isEnabled = false
            mViewBind.tvButton.isSelected = false

        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnAttendanceListener(listener: (() -> Unit)) {
        this.mCloseListener = listener
    }


    /**
     * false or null does nothing. On true, the button is first cleared, then type 2 runs through
     * onCheckType, which sets the receive text and enables and selects the button again, unless
     * the VIP check turns it off.
     */
    fun getAwardSuccess(success: Boolean?) {
        if (success == true) {
            mViewBind.tvButton.isSelected = false
            mViewBind.tvButton.isEnabled = false
            type = 2
            onCheckType()
        }
    }
}
