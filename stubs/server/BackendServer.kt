// Backend stand-in (stubs/server): the app's server on 127.0.0.1, answering the POST paths of ApiService from Backend's state.
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.video.videochat.AppEnvConfig
import com.video.videochat.api.ApiService
import retrofit2.http.POST
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object BackendServer {

    /** One request as the server sees it: the ReqBean's payload and the headers the app sends. */
    class Req(private val backend: Backend, val body: JsonObject, val token: String?, val deviceId: String?) {
        val me: Backend.User by lazy { backend.userFor(token) }
    }

    private var http: HttpServer? = null

    /** The running server's state, for a test that plays the other party. */
    var backend: Backend? = null
        private set

    @JvmStatic
    @Synchronized
    fun start(
        port: Int = URI(AppEnvConfig.API_ENV_URL).port,
        data: File = File("stubs/server/backend.json"),
        clock: () -> Long = System::currentTimeMillis
    ): Backend {
        stop()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val b = Backend.load(data, "http://127.0.0.1:${server.address.port}", clock)
        val routes = routes(b)
        val paths = ApiService::class.java.methods
            .mapNotNull { m -> m.getAnnotation(POST::class.java)?.let { it.value to m.name } }.toMap()
        server.createContext("/") { ex -> ex.use { answer(it, b, paths[it.requestURI.path]?.let(routes::get)) } }
        server.start()
        http = server
        backend = b
        return b
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        http?.stop(0)
        http = null
        backend = null
    }

    private fun answer(ex: HttpExchange, b: Backend, handler: ((Req) -> Any?)?) {
        if (handler == null || ex.requestMethod != "POST") {
            ex.sendResponseHeaders(404, -1)
            return
        }
        val token = ex.requestHeaders.getFirst(Protocol.TOKEN_HEADER)
        val envelope = runCatching {
            val request = Protocol.readRequest(ex.requestBody.readBytes())
            val data = handler(Req(b, Protocol.payload(request), token, ex.requestHeaders.getFirst(Protocol.DEVICE_HEADER)?.takeIf { it.isNotBlank() }))
            Protocol.result(0, "success", if (data is JsonElement) data else JsonObject(), token)
        }.getOrElse { e ->
            val err = e as? ApiError ?: ApiError(-500, e.toString())
            Protocol.result(err.code, err.message ?: "", null, token)
        }
        val bytes = Protocol.writeResponse(envelope)
        ex.responseHeaders.add("Content-Type", "text/plain; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    /** ApiService method name to handler; a handler returning Unit answers an empty data object. */
    private fun routes(b: Backend): Map<String, (Req) -> Any?> = mapOf(
        "register" to { r -> b.register(r.body, r.deviceId) },
        "login" to { r -> b.login(r.body, r.deviceId) },
        "refreshToken" to { r -> b.refreshToken(r.token) },
        "getCurrentUserInfo" to { r -> b.userInfo(r.me, r.me) },
        "getUserInfo" to { r -> b.userInfo(r.me, b.user(r.body.str("userId") ?: "")?.takeUnless { it.deleted } ?: fail(-2, "User not found")) },
        "editUserData" to { r -> b.editUserData(r.me, r.body) },
        "getFollowList" to { r -> b.followList(r.me, r.body) },
        "followUser" to { r -> b.follow(r.me, r.body.str("userId"), true) },
        "unFollowUser" to { r -> b.follow(r.me, r.body.str("userId"), false) },
        "getSubscriptionProducts" to { r -> r.me; b.subscriptionProducts() },
        "doNotDisturbMe" to { r -> b.doNotDisturb(r.me, r.body) },
        "addPhoto" to { r -> b.addPhoto(r.me, r.body) },
        "deletePhoto" to { r -> b.deletePhoto(r.me, r.body) },
        "getUserPhoto" to { r -> r.me; b.photos(b.user(r.body.str("userId") ?: "")?.takeUnless { it.deleted } ?: fail(-2, "User not found")) },
        "deleteAccount" to { r -> b.deleteAccount(r.me) },
        "report" to { r -> b.report(r.me, r.body) },
        "bindAccount" to { r -> b.bindAccount(r.me, r.body) },
        "getBlockList" to { r -> b.blockList(r.me, r.body) },
        "getAccountList" to { r -> b.accountList(r.me) },
        "addBlock" to { r -> b.block(r.me, r.body.str("blackUserId"), true) },
        "deleteBlock" to { r -> b.block(r.me, r.body.str("blackUserId"), false) },
        "getRecommendAnchor" to { r -> b.recommendAnchors(r.me) },
        "momentPageList" to { r -> b.momentPage(r.me, r.body) },
        "likeCancelLike" to { r -> b.likeMoment(r.me, r.body) },
        "deleteMoment" to { r -> b.deleteMoment(r.me, r.body) },
        "momentDiscussPage" to { r -> b.comments(r.me, r.body) },
        "disLikeMoment" to { r -> b.dislikeMoment(r.me, r.body) },
        "issueMomentDiscuss" to { r -> b.addComment(r.me, r.body) },
        "rechargeReserving" to { r -> b.reserving(r.me, r.body) },
        "videoCall" to { r -> b.videoCall(r.me, r.body) },
        "videoConnection" to { r -> b.videoConnection(r.me, r.body) },
        "hangup" to { r -> b.hangup(r.me, r.body) },
        "videoPhotoCheck" to { r -> r.me; if (r.body.str("image") == null) fail(-2, "No image") },
        "hangupVideo" to { r -> b.declineInvitation(r.me, r.body) },
        "videoMatching" to { r -> b.videoMatching(r.me) },
        "getUserWalletInfo" to { r -> b.wallet(r.me) },
        "getProductList" to { r -> r.me; b.productList(r.body) },
        "getGiftList" to { r -> r.me; b.giftList() },
        "getUserGift" to { r -> r.me; b.userGifts(r.body) },
        "payForChat" to { r -> b.payForChat(r.me, r.body) },
        "googlePayOrder" to { r -> b.createOrder(r.me, r.body) },
        "confirmOrder" to { r -> b.confirmOrder(r.me, r.body) },
        "getBannerList" to { r -> r.me; b.bannerList() },
        "getPopularList" to { r -> b.popularList(r.me, r.body) },
        "getAnchorShowList" to { r -> b.anchorList(r.me, r.body) },
        "getCoinPromotionInfo" to { r -> r.me; b.coinPromotion() },
        "getUserAttendance" to { r -> b.checkIn(r.me) },
        "getGlobalConfiguration" to { _ -> b.globalConfiguration() },
        "getCountryList" to { _ -> b.countryList() },
        "getH5Configuration" to { _ -> b.h5Configuration() },
        "getUserAttendanceValue" to { r -> b.attendanceValue(r.me) },
        "getForceVipConfiguration" to { r -> r.me; b.forceVip() },
        "getUserAward" to { r -> b.award(r.me) },
        "getFreeCall" to { r -> b.freeCall(r.me, r.body) },
        "submitUserAttribution" to { r -> r.me },
        "sendGift" to { r -> b.sendGift(r.me, r.body) },
        "payForMedia" to { r -> b.payForMedia(r.me, r.body) },
    )
}

/**
 * The wire format of the app's interceptors and beans: bodies both ways are AES/CBC/PKCS5Padding
 * with AppEnvConfig.BODY_AES_KEY, a random 16-byte IV before the cipher text, all in Base64
 * (EncryptionInterceptor, DecryptionInterceptor); the request is a ReqBean ({"data": ...}) and
 * the answer an ApiResult ({"code", "message", "data", "header": {"accessToken"}}).
 */
internal object Protocol {
    const val TOKEN_HEADER = "accessToken"
    const val DEVICE_HEADER = "deviceId"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private val key = SecretKeySpec(AppEnvConfig.BODY_AES_KEY.toByteArray(), "AES")

    fun readRequest(bytes: ByteArray): JsonObject {
        val raw = Base64.getMimeDecoder().decode(bytes)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(raw, 0, 16))
        return JsonParser.parseString(String(cipher.doFinal(raw, 16, raw.size - 16), Charsets.UTF_8)).asJsonObject
    }

    fun payload(request: JsonObject): JsonObject = request.objOrEmpty("data")

    fun result(code: Int, message: String, data: JsonElement?, token: String?) =
        obj("code" to code, "message" to message, "data" to data, "header" to obj("accessToken" to token))

    fun writeResponse(envelope: JsonObject): ByteArray {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return Base64.getEncoder().encode(iv + cipher.doFinal(envelope.toString().toByteArray(Charsets.UTF_8)))
    }
}
