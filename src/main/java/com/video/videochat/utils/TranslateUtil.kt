/*
 * Translates text through Amazon Translate and hands each result to the main thread, either to a
 * MessageTranslateListener or to lambdas from the caller. Every request goes through awsTranslate,
 * which builds one async client on first use and keeps it in the companion object for all
 * instances. The listener comes from the constructor context when that context implements the
 * interface, and setListener can replace it. For chat messages the translation is also stored in
 * the IM message's local extension and passed to the IM SDK before the listener is told.
 */
package com.video.videochat.utils

import android.content.Context

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.handlers.AsyncHandler
import com.amazonaws.regions.Regions
import com.amazonaws.services.translate.AmazonTranslateAsyncClient
import com.amazonaws.services.translate.model.TranslateTextRequest
import com.amazonaws.services.translate.model.TranslateTextResult
import com.blankj.utilcode.util.ThreadUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.video.videochat.constants.AppConfigData
import com.video.videochat.home.data.res.DynamicStoryListBean
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.listener.MessageTranslateListener

class TranslateUtil(var mContext: Context) {

  /**
   * Null when no listener was supplied; callbacks are then skipped by the safe calls.
   */
  private var messageTranslateUtil: MessageTranslateListener? = null

  companion object {
      /** The one client of all translations: each client keeps a pool of worker threads. */
      private var client: AmazonTranslateAsyncClient? = null
  }

  init {
      if (mContext is MessageTranslateListener){
          this.messageTranslateUtil = mContext as MessageTranslateListener
      }
  }

    /**
     * Overrides the listener taken in init and returns this, so it can be chained after the
     * constructor.
     */
    fun setListener(listener: MessageTranslateListener): TranslateUtil {
        this.messageTranslateUtil = listener
        return this
    }

    /**
     * The first call builds the credentials provider and client (with the application context),
     * and every request shares them. The region is fixed to US_EAST_1.
     */
    fun awsTranslate(context: Context): AmazonTranslateAsyncClient {
        // Once the client exists the context argument is ignored, so only the first caller's
        // application context backs the credentials.
        client?.let { return it }
        val cognitoCachingCredentialsProvider =
            CognitoCachingCredentialsProvider(
                context.applicationContext,
                "YOUR_COGNITO_IDENTITY_POOL_ID",  // 亚马逊云ID池
                Regions.US_EAST_1

            )
        return AmazonTranslateAsyncClient(cognitoCachingCredentialsProvider).also { client = it }
    }

    /**
     * Source language is auto-detected and the target is AppConfigData.transLanguage, read at each
     * call; position is only echoed back so the listener can find the matching row.
     */
    fun onTranslateUtils(context: Context, msgItem: MsgItemBean, position: Int) {
        val translateTextRequest =
            TranslateTextRequest().withText(msgItem.content).withSourceLanguageCode("auto")
                .withTargetLanguageCode(AppConfigData.transLanguage)
        awsTranslate(context).translateTextAsync(
            translateTextRequest,
                object : AsyncHandler<TranslateTextRequest, TranslateTextResult> {
                    override fun onError(e: Exception) {
                        // The async client runs handlers off the main thread, so listener
                        // callbacks are posted to the UI thread.
                        ThreadUtils.runOnUiThread {
                            messageTranslateUtil?.onMessageTranslateFailure()
                        }
                    }

                    override fun onSuccess(
                        request: TranslateTextRequest,
                        translateTextResult: TranslateTextResult
                    ) {
                        ThreadUtils.runOnUiThread {
                            //创建消息扩展数据
                            val localExt = mapOf(Pair<String, Any?>("translateKey", translateTextResult.translatedText))
                            msgItem.iMMessage?.localExtension = localExt
                            NIMClient.getService(MsgService::class.java)
                                    .updateIMMessage(msgItem.iMMessage)
                            msgItem.translateText = translateTextResult.translatedText

                            messageTranslateUtil?.onMessageTranslateSuccess(
                                msgItem,
                                translateTextResult.translatedText,
                                position
                            )
                        }
                    }
                })
    }
    /**
     * Targets AppConfigData.appLanguage rather than transLanguage and writes nothing back; title
     * is only echoed to the listener. Because title has a default and position does not, callers
     * that omit title must name position, e.g. onTranslateUtils(ctx, text, position = 3).
     */
    fun onTranslateUtils(context: Context, content: String?, title : String ="", position: Int) {
        val translateTextRequest =
                TranslateTextRequest().withText(content).withSourceLanguageCode("auto")
                        .withTargetLanguageCode(AppConfigData.appLanguage)
        awsTranslate(context).translateTextAsync(
                translateTextRequest,
                object : AsyncHandler<TranslateTextRequest, TranslateTextResult> {
                    override fun onError(e: Exception) {
                        ThreadUtils.runOnUiThread {
                            messageTranslateUtil?.onMessageTranslateFailure()
                        }
                    }

                    override fun onSuccess(
                            request: TranslateTextRequest,
                            translateTextResult: TranslateTextResult
                    ) {
                        ThreadUtils.runOnUiThread {
                            messageTranslateUtil?.onMessageTranslateSuccess(
                                    translateTextResult.translatedText,
                                    title,
                                    position
                            )
                        }
                    }
                })
    }

    /**
     * Uses the construction context and reports through the two lambdas, not the listener. success
     * is posted to the UI thread, but failed runs on whichever thread the client reports the error
     * from.
     */
    fun onTranslateContent(
        content: String,
        model: DynamicStoryListBean,
        position: Int,
        success: (String, DynamicStoryListBean, Int) -> Unit,
        failed: ((DynamicStoryListBean, Int) ->Unit)?
    ) {
        val translateTextRequest =
            TranslateTextRequest().withText(content).withSourceLanguageCode("auto")
                .withTargetLanguageCode(AppConfigData.transLanguage)
        awsTranslate(mContext).translateTextAsync(
            translateTextRequest,
            object : AsyncHandler<TranslateTextRequest, TranslateTextResult> {
                override fun onError(e: Exception) {
                   failed?.invoke(model, position)
                }

                override fun onSuccess(
                    request: TranslateTextRequest,
                    translateTextResult: TranslateTextResult
                ) {
                    ThreadUtils.runOnUiThread {
                        success.invoke(translateTextResult.translatedText, model, position)
                    }
                }
            })
    }

}
