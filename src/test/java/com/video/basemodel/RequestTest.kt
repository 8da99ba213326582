/*
 * Robolectric tests of BaseViewModel.request, parseState and TimeCalibrationInterceptor. post
 * collects every ResultState the view model posts into a LiveData and returns the list as soon as
 * request returns. The assertions therefore expect the whole request to have run by then. The last
 * test uses a local MockWebServer whose response Date header is set an hour ahead.
 */
package com.video.basemodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.request
import com.video.basemodel.network.AppException
import com.video.basemodel.network.BaseResponse
import com.video.basemodel.network.interceptor.TimeCalibrationInterceptor
import com.video.basemodel.state.ResultState
import com.video.basemodel.util.TimeManager
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The request helpers' rules: what a view model posts for each answer, and how a screen reads it. */
@RunWith(RobolectricTestRunner::class)
class RequestTest {

    /**
     * A minimal response: code 0 is success and carries data. Any other code is an error, and the
     * state must keep its code and message.
     */
    private class Answer(val code: Int, val msg: String, val data: String?) : BaseResponse<String>() {
        override fun isSuccess() = code == 0
        override val responseCode get() = code
        override val responseMsg get() = msg
        override val responseData get() = data
    }

    private val vm = BaseViewModel()

    private fun post(showLoading: Boolean = false, block: suspend () -> BaseResponse<String>): List<ResultState<String>> {
        val states = mutableListOf<ResultState<String>>()
        val live = MutableLiveData<ResultState<String>>()
        // observeForever needs no lifecycle owner, and each delivered state is appended in order.
        live.observeForever { states += it }
        vm.request(block, live, showLoading)
        return states
    }

    @Test
    fun successErrorCodeAndExceptionBecomeStates() {
        assertEquals(listOf(ResultState.Success("coins")), post { Answer(0, "", "coins") })

        // Any non-zero code, here -969, becomes an Error that carries that code and message
        // unchanged.
        val refused = post { Answer(-969, "balance too low", null) }.single() as ResultState.Error
        assertEquals(-969, refused.error.errCode)
        assertEquals("balance too low", refused.error.errorMsg)

        // A thrown IOException becomes an Error with AppException.ERROR_NETWORK and the
        // exception's message.
        val failed = post { throw java.io.IOException("timeout") }.single() as ResultState.Error
        assertEquals(AppException.ERROR_NETWORK, failed.error.errCode)
        assertEquals("timeout", failed.error.errorMsg)
    }

    @Test
    fun loadingIsShownWhileTheRequestRunsOnlyWhenAsked() {
        val loading = mutableListOf<Boolean>()
        vm.loadingChange.observeForever { loading += it }
        val states = post(showLoading = true) {
            // This is checked inside the block, so loading must be switched on before the request
            // body runs.
            assertEquals(listOf(true), loading)
            Answer(0, "", "x")
        }
        assertEquals(listOf(ResultState.Loading, ResultState.Success("x")), states)
        assertEquals(listOf(true, false), loading)

        loading.clear()
        assertEquals(listOf(ResultState.Success("y")), post { Answer(0, "", "y") })
        // Without showLoading, neither a Loading state nor any loadingChange value is posted.
        assertTrue(loading.isEmpty())
    }

    @Test
    fun parseStateHandsEachStateToItsBlock() {
        val screen = object : LifecycleOwner {
            // lifecycle throws, so these calls show that parseState never reads the owner's
            // lifecycle.
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }
        val seen = mutableListOf<String>()
        val onError = { e: AppException -> seen += "error ${e.errCode}" }
        screen.parseState(ResultState.Success("data"), { seen += it }, onError) { seen += "loading" }
        screen.parseState(ResultState.Error(AppException(-1280, "unknown")), { seen += "never" }, onError)
        screen.parseState(ResultState.Loading, { seen += "never" }, onError) { seen += "loading" }
        // An Error with no error block is dropped without throwing, and the success block is not
        // run for it.
        screen.parseState(ResultState.Error(AppException(-1, "no handler")), { seen += "never" })
        assertEquals(listOf("data", "error -1280", "loading"), seen)
    }

    @Test
    fun serverTimeComesFromTheResponseDate() {
        MockWebServer().use { server ->
            val hourAhead = System.currentTimeMillis() + 3_600_000
            server.enqueue(MockResponse().setHeaders(Headers.Builder().add("Date", Date(hourAhead)).build()))
            OkHttpClient.Builder().addInterceptor(TimeCalibrationInterceptor()).build()
                .newCall(Request.Builder().url(server.url("/")).build()).execute().close()
            // The Date header has whole-second precision and some time passes, hence the 3-second
            // tolerance. The property and the getter must both agree.
            assertEquals(hourAhead.toDouble(), TimeManager.serviceTime.toDouble(), 3_000.0)
            assertEquals(hourAhead.toDouble(), TimeManager.getServiceTime().toDouble(), 3_000.0)
        }
    }
}
