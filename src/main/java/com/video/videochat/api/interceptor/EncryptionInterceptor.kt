/*
 * Encrypts request bodies. The interceptor reads a body as UTF-8 text, runs it through
 * BodyCipher.encrypt and resends the request with the same method and the Base64 text as its body.
 * DecryptionInterceptor calls BodyCipher.decrypt to undo that same format on responses.
 */
package com.video.videochat.api.interceptor

import android.util.Base64
import com.video.videochat.AppEnvConfig
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Sends each request body encrypted (BodyCipher), as text/plain. */
class EncryptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests without a body, such as GET, go out unchanged.
        val body = request.body ?: return chain.proceed(request)
        val plain = Buffer().also { body.writeTo(it) }.readUtf8()
        val encrypted = BodyCipher.encrypt(plain).toRequestBody(BodyCipher.MEDIA_TYPE)
        return chain.proceed(request.newBuilder().method(request.method, encrypted).build())
    }
}

/**
 * The body protocol between the app and its server: AES/CBC/PKCS5Padding with
 * AppEnvConfig.BODY_AES_KEY, a random 16-byte IV before the cipher text, all in Base64.
 */
object BodyCipher {

    val MEDIA_TYPE = "text/plain; charset=utf-8".toMediaType()

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    private val key = SecretKeySpec(AppEnvConfig.BODY_AES_KEY.toByteArray(), "AES")

    fun encrypt(plain: String): String {
        // A fresh random IV for each call makes equal bodies encrypt differently, and decrypt
        // reads it back from the first 16 bytes.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(text: String): String {
        val bytes = Base64.decode(text, Base64.DEFAULT)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // For example, a 16-byte IV plus 32 cipher bytes decodes to 48 bytes: bytes 0 to 15 are
        // the IV, and the 32 bytes from offset 16 are the cipher text.
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, 16))
        return String(cipher.doFinal(bytes, 16, bytes.size - 16))
    }
}
