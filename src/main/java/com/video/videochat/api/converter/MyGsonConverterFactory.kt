/*
 * Plugs Gson into Retrofit. For each declared type it looks up a Gson TypeAdapter once, when
 * Retrofit asks for a converter. The returned converters reuse that adapter to write request
 * objects as UTF-8 JSON and to read response streams back into objects.
 */
package com.video.videochat.api.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Request and response bodies as JSON through [gson]. */
class MyGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        fun create(gson: Gson): MyGsonConverterFactory = MyGsonConverterFactory(gson)

        private val JSON = "application/json; charset=UTF-8".toMediaType()
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // use closes the response body after parsing, also when Gson throws.
        return Converter<ResponseBody, Any> { body -> body.use { adapter.fromJson(it.charStream()) } }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // getAdapter returns an adapter of an unknown type argument, so it is cast to accept Any
        // for the value Retrofit passes in.
        @Suppress("UNCHECKED_CAST")
        return Converter<Any, RequestBody> { value ->
            (adapter as TypeAdapter<Any>).toJson(value).toRequestBody(JSON)
        }
    }
}
