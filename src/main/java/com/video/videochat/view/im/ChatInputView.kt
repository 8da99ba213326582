/*
 * A custom LinearLayout that inflates its own row of views, reads optional look attributes from
 * XML and wires every button in init, so beyond setAnchorId for the gift page it needs no further
 * setup. onModelSwitch flips which of the text field or the talk button is visible and reports the
 * new model. Recording is split across startRecord and stopRecord, which share recorder,
 * recordFile and recordStart. A press starts a recording, lifting ends it, and stopRecord decides
 * whether the file is sent or deleted.
 */
package com.video.videochat.view.im

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.MediaRecorder
import android.text.InputFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.video.videochat.R
import com.video.videochat.constants.AppConfigData
import com.video.basemodel.ext.util.toJson
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.bean.GiftListResBean
import java.io.File

/**
 * The chat input: a text field with its send button, or a hold-to-talk button that records a voice
 * message, and buttons for pictures (request code 188) and gifts. What it produces goes to the
 * ChatInputListener that ChatEditor binds.
 */
class ChatInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * ChatEditor.Build.builder() sets this. While it is null, sent text is still cleared from the
     * field, and a finished recording is neither sent nor deleted.
     */
    var chatInputListener: ChatInputListener? = null
    /**
     * This is passed to the gift page as is, and stays null until setAnchorId is called.
     */
    private var mAnchorId: String? = null
    /**
     * It starts as TEXT, so the first onModelSwitch moves to AUDIO.
     */
    private var inputModel = InputModel.TEXT
    private val audioIcon: Int
    private val keyboardIcon: Int

    val ivAudio: ImageView
    val etInput: EditText
    val tvAudioSay: TextView
    val tvSend: TextView
    private val ivPic: View
    private val ivGift: View

    /**
     * This is non-null only between a successful startRecord and the next stopRecord. stopRecord
     * clears it first, which makes a repeated stop do nothing.
     */
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null
    private var recordStart = 0L

    init {
        View.inflate(context, R.layout.view_chat_input, this)
        ivAudio = findViewById(R.id.iv_audio)
        etInput = findViewById(R.id.et_input_message)
        tvAudioSay = findViewById(R.id.tv_audio_say)
        tvSend = findViewById(R.id.iv_send_message)
        ivPic = findViewById(R.id.iv_pic)
        ivGift = findViewById(R.id.iv_gift)
        val a = context.obtainStyledAttributes(attrs, R.styleable.ChatInputView)
        audioIcon = a.getResourceId(R.styleable.ChatInputView_audio_icon, R.mipmap.ic_voice)
        keyboardIcon = a.getResourceId(R.styleable.ChatInputView_keyboard_icon, R.mipmap.ic_keyboard)
        // A resource id of 0 means the attribute is absent, so the layout's own background is
        // kept.
        a.getResourceId(R.styleable.ChatInputView_btn_send_bg, 0).takeIf { it != 0 }?.let { tvSend.setBackgroundResource(it) }
        // hasValue is checked because getColor's fallback 0 is a fully transparent colour that
        // would hide the text.
        if (a.hasValue(R.styleable.ChatInputView_btn_send_text_color)) {
            tvSend.setTextColor(a.getColor(R.styleable.ChatInputView_btn_send_text_color, 0))
        }
        if (a.hasValue(R.styleable.ChatInputView_edt_text_color)) {
            etInput.setTextColor(a.getColor(R.styleable.ChatInputView_edt_text_color, 0))
        }
        // A length of 0 or less leaves the field unlimited. A positive one replaces every filter
        // the field had with a single length limit.
        val maxLength = a.getInt(R.styleable.ChatInputView_edt_max_length, 0)
        if (maxLength > 0) etInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // The TypedArray must be recycled and may not be read afterwards, so all attributes are
        // read above.
        a.recycle()
        ivAudio.setImageResource(audioIcon)
        tvSend.setText(R.string.text_send)

        ivAudio.setOnClickListener { onModelSwitch() }
        tvSend.setOnClickListener {
            // Blank input, such as only spaces, is not sent and stays in the field. Sent text goes
            // out untrimmed.
            val text = etInput.text.toString()
            if (text.isNotBlank()) {
                chatInputListener?.sendText(text)
                etInput.setText("")
            }
        }
        ivPic.setOnClickListener {
            (context as? Activity)?.let {
                PictureSelector.create(it).openSystemGallery(SelectMimeType.ofImage()).forSystemResultActivity(PictureConfig.CHOOSE_REQUEST)
            }
        }
        ivGift.setOnClickListener {
            (context as? Activity)?.let {
                // The gift page answers the activity under this request code. mAnchorId may be
                // null here if setAnchorId was never called.
                CoinVipGiftActivity.startActivity(it, CoinVipGiftType.GIFT, mAnchorId, ChatMessageActivity.GIFT_SEND_SUCCESS_REQUEST_CODE)
            }
        }
        setRecordTouch()
    }

    fun setAnchorId(anchorId: String?) {
        mAnchorId = anchorId
    }

    /** Switches between the text field and the hold-to-talk button. */
    fun onModelSwitch() {
        inputModel = if (inputModel == InputModel.TEXT) InputModel.AUDIO else InputModel.TEXT
        val audio = inputModel == InputModel.AUDIO
        etInput.visibility = if (audio) View.GONE else View.VISIBLE
        tvSend.visibility = if (audio) View.GONE else View.VISIBLE
        tvAudioSay.visibility = if (audio) View.VISIBLE else View.GONE
        ivAudio.setImageResource(if (audio) keyboardIcon else audioIcon)
        chatInputListener?.onChangeModel(inputModel)
    }

    /** The gift list, kept where the gift page reads it. */
    fun setGiftData(data: GiftListResBean) {
        AppConfigData.giftList = data.toJson()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setRecordTouch() {
        // Returning true for every event keeps the whole gesture on this view, so UP or CANCEL
        // arrive here after the DOWN.
        tvAudioSay.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Without the microphone the first press only asks for it.
                    if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
                        XXPermissions.with(context).permission(Permission.RECORD_AUDIO).request { _, _ -> }
                        // The UP of this same press still reaches stopRecord, which returns at
                        // once because no recorder exists.
                        return@setOnTouchListener true
                    }
                    startRecord()
                    tvAudioSay.setText(R.string.text_message_audio_finish_hint)
                }
                MotionEvent.ACTION_UP -> {
                    tvAudioSay.setText(R.string.text_message_audio_hint)
                    // y is measured from the button's top. Lifting above it (say y = -40) discards
                    // the recording, while lifting on or below it sends.
                    stopRecord(event.y >= 0)
                }
                MotionEvent.ACTION_CANCEL -> {
                    tvAudioSay.setText(R.string.text_message_audio_hint)
                    // A cancelled gesture, for instance one a parent view takes over, always
                    // discards.
                    stopRecord(false)
                }
            }
            true
        }
    }

    private fun startRecord() {
        // Each recording gets a new file in the cache dir, named by its start time in
        // milliseconds.
        val file = File(context.cacheDir, "voice_${System.currentTimeMillis()}.aac")
        try {
            // MediaRecorder needs source, format, encoder and output file set in this order before
            // prepare and start, or it throws IllegalStateException.
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            // recordFile and recordStart change only after start has succeeded.
            recordFile = file
            recordStart = System.currentTimeMillis()
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
        }
    }

    /** Ends the recording; it is sent when [send] and it lasted a second or more. */
    private fun stopRecord(send: Boolean) {
        val rec = recorder ?: return
        recorder = null
        // The length is counted in whole seconds, rounded down. 1999 ms gives 1 and is sent; 999
        // ms gives 0 and the file is deleted.
        val seconds = (System.currentTimeMillis() - recordStart) / 1000
        try {
            // stop throws when too little audio was captured, for example right after start. The
            // release below still runs.
            rec.stop()
        } catch (e: Exception) {
        }
        rec.release()
        val file = recordFile ?: return
        if (send && seconds >= 1) {
            chatInputListener?.sendAudio(file, seconds)
        } else {
            file.delete()
        }
    }
}
