/*
 * Init inflates the overlay, wires each button to the OnFrameListener set through setListener, and
 * binds the chat list to mMessages. startVideoCall must come first: its params supply the
 * recipient that sendText needs. Typed text goes through SendMessageUtils with this view as its
 * MsgStateListener. onMsgSending lists the message, and onMsgSendResult replaces that entry in
 * place. Gift effects are parsed from their URL into mGiftSvga, which shows while one plays and
 * hides itself when the effect finishes or fails to load.
 */
package com.video.videochat.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.video.videochat.R
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.loadRectangleImageWithRound
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.listener.MsgStateListener
import com.video.videochat.im.utils.SendMessageUtils
import com.video.videochat.utils.TimeUtils
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.bean.VideoCallSettingBean
import com.video.videochat.video.listener.OnFrameListener
import java.net.URL

/**
 * The call screen's overlay: the other party (name, avatar, follow), the call time, the close,
 * message, gift, coin, settings and VIP buttons, the in-call chat with its input, the marquee and
 * the gift animation. Messages typed here are sent to the other party and listed as they send.
 */
class AnchorVideoFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), MsgStateListener {

    private val mAvatar: ImageView
    private val mNick: TextView
    private val mFollow: View
    private val mCallTime: TextView
    private val mOperation: View
    private val mShowVip: View
    private val mMsgList: RecyclerView
    private val mInputLayout: View
    private val mInput: EditText
    private val mMarquee: TextView
    private val mGiftSvga: SVGAImageView
    /**
     * The chat's messages in display order, used as the list's models; every change here is
     * followed by a positional notify to the adapter.
     */
    private val mMessages = mutableListOf<MsgItemBean>()
    private var mListener: OnFrameListener? = null
    /**
     * Set by startVideoCall; until then sendText has no recipient and sends nothing.
     */
    private var mParams: VideoCallParamsBean? = null
    private var mSettingData: VideoCallSettingBean? = null

    /** The other party; a followed one hides the follow button. */
    var userInfo: UserInfoBean? = null
        set(value) {
            field = value
            value?.let {
                mNick.text = it.nickname
                // Only focusOn 1 hides the follow button; any other value, 0 included, shows it.
                // The avatar is not touched here.
                mFollow.visibility = if (it.focusOn == 1) GONE else VISIBLE
            }
        }

    init {
        View.inflate(context, R.layout.view_anchor_video_frame_layout, this)
        mAvatar = findViewById(R.id.iv_other_side_avatar)
        mNick = findViewById(R.id.tv_user_nick)
        mFollow = findViewById(R.id.iv_attention_heart)
        mCallTime = findViewById(R.id.tv_call_time)
        mOperation = findViewById(R.id.operation_layout)
        mShowVip = findViewById(R.id.iv_show_vip)
        mMsgList = findViewById(R.id.chat_msg_view)
        mInputLayout = findViewById(R.id.input_layout)
        mInput = findViewById(R.id.et_input_message)
        mMarquee = findViewById(R.id.tv_marquee)
        mGiftSvga = findViewById(R.id.gift_img_svga)
        // Each effect plays once, and onFinished then hides the view until the next gift.
        mGiftSvga.loops = 1
        mGiftSvga.callback = object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() {
                mGiftSvga.visibility = GONE
            }
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        }
        mMsgList.linear().setup {
            addType<MsgItemBean> {
                // An image message uses the image layout whoever sent it; only text messages
                // choose a layout by isMineMsg.
                when {
                    picUrl != null -> R.layout.item_video_msg_image_layout
                    isMineMsg -> R.layout.item_video_mine_msg_text_layout
                    else -> R.layout.item_video_anchor_msg_text_layout
                }
            }
            onBind {
                val msg = getModel<MsgItemBean>()
                // Mirrors the layout choice above: image layouts get the picture, text layouts get
                // the content.
                if (msg.picUrl != null) {
                    findView<ImageView>(R.id.iv_image_view).loadRectangleImageWithRound(msg.picUrl)
                } else {
                    findView<TextView>(R.id.tv_message).text = msg.content
                }
            }
        }
        mMsgList.models = mMessages
        // Button taps before setListener are dropped, since mListener is still null.
        mFollow.setOnClickListener { mListener?.onFollowClick() }
        findViewById<View>(R.id.iv_setting_view).setOnClickListener { mListener?.onSettingClick() }
        findViewById<View>(R.id.iv_close_view).setOnClickListener { mListener?.onCloseClick() }
        findViewById<View>(R.id.iv_message_view).setOnClickListener { mListener?.onMessageClick() }
        findViewById<View>(R.id.iv_gift_view).setOnClickListener { mListener?.onGiftClick() }
        findViewById<View>(R.id.iv_coin_view).setOnClickListener { mListener?.onCoinClick() }
        mShowVip.setOnClickListener { mListener?.onShowVipClick() }
        // Sending is handled here rather than forwarded to the listener.
        findViewById<View>(R.id.iv_send_message).setOnClickListener { sendText() }
    }

    fun setListener(listener: OnFrameListener?) {
        mListener = listener
    }

    /** The call starts: the other party as the call was dialled or received. */
    fun startVideoCall(params: VideoCallParamsBean) {
        // The params' userId becomes the recipient of every message typed in this overlay.
        mParams = params
        mNick.text = params.nickName
        mAvatar.loadCircleImage(params.avatarUrl)
        // The clock display restarts at zero seconds for the new call.
        setCallTime(0)
    }

    fun setSettingData(data: VideoCallSettingBean) {
        mSettingData = data
    }

    /** The video is up: the call's buttons and chat show. */
    fun videoConnect() {
        mOperation.visibility = VISIBLE
        mMsgList.visibility = VISIBLE
    }

    fun setCallTime(seconds: Long) {
        mCallTime.text = TimeUtils.getDurationConversion(seconds)
    }

    fun showInput() {
        mInputLayout.visibility = VISIBLE
        mInput.requestFocus()
        // The input is focused first so the keyboard has a target to attach to.
        inputMethod().showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideInput() {
        // The keyboard is hidden via the input's window token before its layout disappears.
        inputMethod().hideSoftInputFromWindow(mInput.windowToken, 0)
        mInputLayout.visibility = GONE
    }

    fun startMarqueeView() {
        mMarquee.visibility = VISIBLE
        // A marquee TextView scrolls only while selected, so selecting it starts the scroll and
        // deselecting stops it.
        mMarquee.isSelected = true
    }

    fun cancelMarqueeView() {
        mMarquee.isSelected = false
        mMarquee.visibility = GONE
    }

    fun showVipView() {
        mShowVip.visibility = VISIBLE
    }

    /** A message of the call's chat. */
    fun addItem(msg: MsgItemBean) {
        mMessages.add(msg)
        // Only the appended position is notified, then the list scrolls to it. For example, a
        // fifth message is inserted and shown at index 4.
        mMsgList.adapter?.notifyItemInserted(mMessages.size - 1)
        mMsgList.scrollToPosition(mMessages.size - 1)
    }

    /** Plays a gift's effect, one at a time (MsgQueueHelper spaces them). */
    fun showGiftAnim(data: MsgItemBean) {
        // A message without an effect URL plays nothing and leaves the view as it was.
        val effectUrl = data.effectUrl ?: return
        mGiftSvga.visibility = VISIBLE
        // The view is shown before parsing finishes, so it stays visible but empty until
        // onComplete or onError.
        SVGAParser(context).parse(URL(effectUrl), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                mGiftSvga.setImageDrawable(SVGADrawable(videoItem))
                mGiftSvga.startAnimation()
            }

            override fun onError() {
                // A failed parse hides the view again, so a broken effect leaves nothing on
                // screen.
                mGiftSvga.visibility = GONE
            }
        })
    }

    override fun onMsgSending(message: MsgItemBean, errorCode: Int) {
        // A message is listed once when sending starts; the contains check stops a repeated
        // sending callback from duplicating it.
        if (!mMessages.contains(message)) {
            addItem(message)
        }
    }

    override fun onMsgSendResult(message: MsgItemBean) {
        // The entry is matched by the same object or by an equal non-null uuid; a null uuid never
        // matches. If no entry matches, for example because no sending callback came, the result
        // is appended instead.
        val index = mMessages.indexOfFirst { it === message || (it.uuid != null && it.uuid == message.uuid) }
        if (index >= 0) {
            mMessages[index] = message
            mMsgList.adapter?.notifyItemChanged(index)
        } else {
            addItem(message)
        }
    }

    private fun sendText() {
        // Whitespace is trimmed, so input of only spaces counts as empty. Empty text or a missing
        // recipient returns early and leaves the input as typed.
        val text = mInput.text.toString().trim()
        val account = mParams?.userId
        if (text.isEmpty() || account == null) return
        // A new sender for each message reports back to this view, which lists the message and
        // then updates it when the result arrives.
        SendMessageUtils(context).setSendListener(this).sendTextMessage(account, text)
        // The input is cleared and closed as soon as the text is handed off, without waiting for
        // the send result.
        mInput.setText("")
        hideInput()
    }

    private fun inputMethod() =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
