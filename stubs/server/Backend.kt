// Backend stand-in (stubs/server): the server's state and rules, seeded from backend.json, one handler per ApiService method.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class Backend(seed: JsonObject, private val mediaBase: String, private val clock: () -> Long = System::currentTimeMillis) {

    class Photo(val id: String, val url: String)
    class Account(val type: Int, val email: String?, val id: String)
    class Comment(val id: String, val userId: String, val content: String, val time: Long)
    class Moment(val id: String, val userId: String, val type: Int, val content: String, val media: List<String>, val time: Long) {
        val likes = linkedSetOf<String>()
        val comments = mutableListOf<Comment>()
    }
    class Order(val orderNo: String, val userId: String, val product: JsonObject) { var purchaseToken: String? = null }
    class CallRecord(val id: String, val userId: String, val anchorId: String, val price: Int, val free: Boolean) {
        var connectedAt = 0L
        var chargedMinutes = 0
        var ended = false
    }

    class User(val userId: String, val anchor: Boolean, val created: Long) {
        var nickname = ""; var avatarUrl = ""; var age = "20"; var sex = 0; var birthday: String? = null
        var signature = ""; var countryCode = ""; var price = 0; var onlineState = 1; var lang = "en"
        var coins = 0; var vipUntil = 0L; var freeVideoTimes = 0; var vipFreeVideoTimes = 0; var vipClaimDay = -1L
        var hasRecharge = 0; var disturb = 0; var deleted = false
        val photos = mutableListOf<Photo>()
        val following = linkedSetOf<String>()
        val blocked = linkedSetOf<String>()
        val accounts = mutableListOf<Account>()
        val hiddenMoments = mutableSetOf<String>()
        val paidMedia = mutableSetOf<String>()
        val chatCount = mutableMapOf<String, Int>()
        val intimacy = mutableMapOf<String, Int>()
        val giftsReceived = linkedMapOf<String, Int>()
        val checkIns = sortedSetOf<Long>()
        var awardDay = -1L
        var bindBonusGiven = false
        fun isVip(now: Long) = vipUntil > now
    }

    private val config = seed.objOrEmpty("config")
    private val pageSize = config.int("pageSize", 10)
    private val countries = seed.list("countries")
    private val products = seed.list("products")
    private val gifts = seed.list("gifts")
    private val banners = seed.list("banners")
    private val attendance = seed.list("attendance")

    /** The releases the operator published, by app name: every client's global configuration names them (a test may add one). */
    val appUpdates: JsonObject = config.objOrEmpty("forceUpdate")

    private val ids = AtomicLong(20000)
    private val users = linkedMapOf<String, User>()
    private val visitorDevices = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, Pair<String, Long>>() // token -> (userId, issued)
    private val currentToken = mutableMapOf<String, String>()       // userId -> the one valid token
    private val moments = mutableListOf<Moment>()
    private val orders = mutableMapOf<String, Order>()
    private val calls = mutableMapOf<String, CallRecord>()
    val reports = mutableListOf<JsonObject>()

    init {
        val start = clock()
        seed.list("anchors").forEachIndexed { i, a ->
            val u = User(a.str("userId")!!, true, start - i * DAY)
            u.nickname = a.str("nickname") ?: ""; u.age = a.str("age") ?: "20"; u.sex = 1
            u.countryCode = a.str("countryCode") ?: ""; u.price = a.int("price"); u.onlineState = a.int("onlineState")
            u.signature = a.str("signature") ?: ""
            a.strings("photos").forEach { u.photos += Photo(newId(), media(it)) }
            u.avatarUrl = u.photos.firstOrNull()?.url ?: ""
            users[u.userId] = u
            a.list("moments").forEachIndexed { j, m ->
                moments += Moment(m.str("momentId")!!, u.userId, m.int("momentType", 1), m.str("content") ?: "",
                    m.strings("media").map(::media), start - (i * 10 + j) * HOUR)
            }
        }
        moments.sortByDescending { it.time }
    }

    private fun newId() = ids.incrementAndGet().toString()

    /** The page a request asks for: pageIndex counts from 0, pageSize when it gives one. */
    private fun <T> List<T>.page(req: JsonObject) = page(req.int("pageIndex"), req.int("pageSize").takeIf { it > 0 } ?: pageSize)
    private fun media(name: String) = if (name.contains("://")) name else "$mediaBase/media/$name"
    private fun today() = clock() / DAY

    // ---------------------------------------------------------------- sessions

    /** The user a request's token names; -1 when it has expired, -32 when it was replaced or its account is gone. */
    @Synchronized
    fun userFor(token: String?, allowExpired: Boolean = false): User {
        val (userId, issued) = tokens[token ?: ""] ?: fail(-32, "Please log in again")
        val user = users[userId]
        if (user == null || user.deleted || currentToken[userId] != token) fail(-32, "Your account logged in on another device")
        if (!allowExpired && clock() - issued > config.long("tokenTtlSeconds", 604800) * 1000) fail(-1, "Token expired")
        return user
    }

    private fun issueToken(user: User): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.userId to clock()
        currentToken[user.userId] = token
        return token
    }

    private fun session(user: User, token: String) = obj(
        "token" to token, "userId" to user.userId, "avatarUrl" to user.avatarUrl, "nick" to user.nickname, "imToken" to "im-${user.userId}", "sex" to user.sex,
        "accountType" to if (user.anchor) 2 else 1, "onOffDoNotDisturb" to user.disturb
    )

    private fun accountOwner(loginType: Int, deviceId: String?, googleId: String?): User? = when (loginType) {
        LOGIN_VISITOR -> deviceId?.let { visitorDevices[it] }?.let { users[it] }
        else -> users.values.firstOrNull { u -> !u.deleted && u.accounts.any { it.type == loginType && it.id == googleId } }
    }?.takeUnless { it.deleted }

    @Synchronized
    fun register(req: JsonObject, deviceId: String?): JsonObject {
        val loginType = req.int("loginType", LOGIN_VISITOR)
        val googleId = req.str("id")
        if (loginType != LOGIN_VISITOR && googleId == null) fail(-2, "Missing account id")
        if (loginType == LOGIN_VISITOR && deviceId == null) fail(-2, "Missing device id")
        accountOwner(loginType, deviceId, googleId)?.let { return session(it, issueToken(it)) }
        val user = User(newId(), false, clock())
        user.nickname = "User${user.userId}"
        if (loginType == LOGIN_VISITOR) visitorDevices[deviceId!!] = user.userId
        else user.accounts += Account(loginType, req.str("email"), googleId!!)
        users[user.userId] = user
        return session(user, issueToken(user))
    }

    @Synchronized
    fun login(req: JsonObject, deviceId: String?): JsonObject {
        val loginType = req.int("loginType", LOGIN_VISITOR)
        val user = accountOwner(loginType, deviceId, req.str("id"))
            ?: if (loginType == LOGIN_VISITOR) fail(-1280, "No visitor account on this device yet")
            else return register(req, deviceId)
        return session(user, issueToken(user))
    }

    @Synchronized
    fun refreshToken(token: String?): JsonObject {
        val user = userFor(token, allowExpired = true)
        return obj("token" to issueToken(user))
    }

    // ---------------------------------------------------------------- users

    private fun other(id: String?): User = users[id ?: ""]?.takeUnless { it.deleted } ?: fail(-2, "User not found")

    private fun followers(u: User) = users.values.filter { !it.deleted && u.userId in it.following }

    fun userInfo(me: User, u: User): JsonObject {
        val now = clock()
        val friends = u.following.count { id -> users[id]?.following?.contains(u.userId) == true }
        return obj(
            "userId" to u.userId, "nickname" to u.nickname, "avatarUrl" to u.avatarUrl, "hasAvatarUrl" to if (u.avatarUrl.isEmpty()) 0 else 1,
            "age" to u.age, "sex" to u.sex, "birthday" to u.birthday, "signature" to u.signature, "countryCode" to u.countryCode,
            "lang" to u.lang, "Role" to if (u.anchor) "anchor" else "user", "identity" to if (u.anchor) 2 else 1,
            "price" to u.price, "onlineState" to u.onlineState, "isVip" to if (u.isVip(now)) 1 else 0,
            "vipExpiredAt" to u.vipUntil, "goldNumber" to if (u === me) u.coins else 0,
            "freeVideoTimes" to u.freeVideoTimes, "vipFreeVideoTimes" to u.vipFreeVideoTimes,
            "isPay" to u.hasRecharge, "hasRecharge" to u.hasRecharge, "disturbStatus" to u.disturb,
            "focusOnCount" to u.following.size.toString(), "fansCount" to followers(u).size.toString(),
            "friendsCount" to friends.toString(),
            "isFocusOn" to if (u.userId in me.following) 1 else 0, "inBlacklist" to if (u.userId in me.blocked) 1 else 0,
            "intimacy" to (me.intimacy[u.userId] ?: 0),
            "accountSecurityLevel" to if (u.accounts.isEmpty()) 0 else 1,
            "isBindGoogle" to if (u.accounts.any { it.type == LOGIN_GOOGLE }) "1" else "0",
            "photos" to array(u.photos.map { obj("id" to it.id, "url" to it.url) })
        )
    }

    private fun anchorEntity(me: User, u: User) = obj(
        "userId" to u.userId, "nickname" to u.nickname, "avatarUrl" to u.avatarUrl, "age" to u.age,
        "countryCode" to u.countryCode, "price" to u.price, "onlineState" to u.onlineState, "signature" to u.signature,
        "isFocusOn" to if (u.userId in me.following) 1 else 0
    )

    @Synchronized
    fun editUserData(me: User, req: JsonObject) {
        req.str("nickname")?.let { me.nickname = it }
        req.str("avatarUrl")?.let { me.avatarUrl = it }
        req.str("birthday")?.let { me.birthday = it }
        req.str("signature")?.let { me.signature = it }
        req.str("countryCode")?.let { me.countryCode = it }
        if (req.has("sex")) me.sex = req.int("sex")
    }

    @Synchronized
    fun addPhoto(me: User, req: JsonObject) {
        val url = req.str("url") ?: fail(-2, "No photo")
        if (me.photos.size >= MAX_PHOTOS) fail(-2, "At most $MAX_PHOTOS photos")
        me.photos += Photo(newId(), url)
    }

    @Synchronized
    fun deletePhoto(me: User, req: JsonObject) {
        val id = req.str("id")
        if (!me.photos.removeIf { it.id == id }) fail(-2, "Photo not found")
    }

    @Synchronized
    fun follow(me: User, id: String?, on: Boolean) {
        val target = other(id)
        if (target === me) fail(-2, "You cannot follow yourself")
        if (on) me.following += target.userId else me.following -= target.userId
    }

    @Synchronized
    fun followList(me: User, req: JsonObject): JsonObject {
        val type = req.int("friendType")
        val list = when (type) {
            0 -> followers(me)
            1 -> me.following.mapNotNull { users[it] }
            else -> me.following.mapNotNull { users[it] }.filter { me.userId in it.following }
        }.filterNot { it.deleted }
        return obj("list" to array(list.page(req).map {
            obj("userId" to it.userId, "nick" to it.nickname, "avatarUrl" to it.avatarUrl, "countryCode" to it.countryCode,
                "intimacy" to (me.intimacy[it.userId] ?: 0))
        }))
    }

    @Synchronized
    fun block(me: User, id: String?, on: Boolean) {
        val target = other(id)
        if (target === me) fail(-2, "You cannot block yourself")
        if (on) { me.blocked += target.userId; me.following -= target.userId } else me.blocked -= target.userId
    }

    @Synchronized
    fun blockList(me: User, req: JsonObject) = obj("blackUserList" to array(
        me.blocked.mapNotNull { users[it] }.page(req).map {
            obj("blackUserId" to it.userId, "nick" to it.nickname, "photoUrl" to it.avatarUrl, "countryCode" to it.countryCode)
        }))

    @Synchronized
    fun report(me: User, req: JsonObject): JsonObject {
        other(req.str("reportedUserId"))
        val record = obj("reportId" to newId(), "reporterId" to me.userId).apply { req.entrySet().forEach { (k, v) -> if (!has(k)) add(k, v) } }
        reports += record
        return obj("reportId" to record.str("reportId"))
    }

    @Synchronized
    fun doNotDisturb(me: User, req: JsonObject): JsonObject {
        me.disturb = req.int("disturbStatus", if (me.disturb == 0) 1 else 0)
        return obj("disturbStatus" to me.disturb)
    }

    @Synchronized
    fun bindAccount(me: User, req: JsonObject) {
        val type = req.int("type", LOGIN_GOOGLE)
        val id = req.str("id") ?: fail(-2, "Missing account id")
        val owner = accountOwner(type, null, id)
        if (owner != null && owner !== me) fail(-2, "This account is bound to another user")
        if (owner == null) me.accounts += Account(type, req.str("email"), id)
        if (!me.bindBonusGiven) { me.bindBonusGiven = true; me.coins += config.int("bindGoogleBonus") }
    }

    @Synchronized
    fun accountList(me: User) = obj(
        "records" to array(me.accounts.map { obj("type" to it.type, "accountNumber" to (it.email ?: it.id)) }),
        "bonusGoldCoins" to if (me.bindBonusGiven) 0 else config.int("bindGoogleBonus"),
        "accountSecurityLevel" to if (me.accounts.isEmpty()) 0 else 1
    )

    @Synchronized
    fun deleteAccount(me: User) {
        me.deleted = true
        visitorDevices.values.remove(me.userId)
        currentToken.remove(me.userId)?.let { tokens.remove(it) }
        users.values.forEach { it.following -= me.userId; it.blocked -= me.userId }
    }

    // ---------------------------------------------------------------- anchors

    private fun visibleAnchors(me: User) = users.values.filter { it.anchor && !it.deleted && it.userId !in me.blocked }

    @Synchronized
    fun anchorList(me: User, req: JsonObject): JsonObject {
        val index = req.int("pageIndex")
        val country = req.str("countryCode")
        val all = visibleAnchors(me)
        val ordered = when (req.int("listType", LIST_RECOMMEND)) {
            LIST_NEW -> all.sortedByDescending { it.created }
            LIST_ONLINE -> all.filter { it.onlineState == 1 }
            else -> all.sortedByDescending { it.onlineState }
        }
        val countryAnchors = if (country != null) ordered.filter { it.countryCode == country } else emptyList()
        val rest = if (country != null) ordered.filter { it.countryCode != country } else ordered
        return obj(
            "anchorListCountry" to array(if (index == 0) countryAnchors.map { anchorEntity(me, it) } else emptyList()),
            "anchorList" to array(rest.page(req).map { anchorEntity(me, it) })
        )
    }

    @Synchronized
    fun popularList(me: User, req: JsonObject) = obj("list" to array(
        visibleAnchors(me).filter { it.userId !in me.following }.sortedByDescending { it.onlineState }
            .page(req).map { anchorEntity(me, it) }))

    @Synchronized
    fun recommendAnchors(me: User) = obj("records" to array(
        visibleAnchors(me).filter { it.onlineState == 1 }.take(pageSize).map { anchorEntity(me, it) }))

    // ---------------------------------------------------------------- moments

    private fun momentOf(id: String?) = moments.firstOrNull { it.id == id } ?: fail(-2, "Moment not found")

    @Synchronized
    fun momentPage(me: User, req: JsonObject): JsonObject {
        val someone = req.str("someoneId")
        val list = moments.filter { m ->
            (someone == null || m.userId == someone) && m.id !in me.hiddenMoments && m.userId !in me.blocked && users[m.userId]?.deleted == false
        }
        return obj("records" to array(list.page(req).map { m ->
            val u = users[m.userId]!!
            obj("moment" to obj("momentId" to m.id, "momentType" to m.type, "content" to m.content,
                    "momentMediaUrl" to array(m.media.map { obj("url" to it) }), "commentCount" to m.comments.size,
                    "likeCount" to m.likes.size, "isLike" to if (me.userId in m.likes) 1 else 0, "createTime" to m.time),
                "user" to anchorEntity(me, u))
        }))
    }

    @Synchronized
    fun likeMoment(me: User, req: JsonObject) {
        val m = momentOf(req.str("momentId"))
        if (!m.likes.remove(me.userId)) m.likes += me.userId
    }

    @Synchronized
    fun deleteMoment(me: User, req: JsonObject) {
        val m = momentOf(req.str("momentId"))
        if (m.userId != me.userId) fail(-2, "Only the author can delete a moment")
        moments.remove(m)
    }

    @Synchronized
    fun dislikeMoment(me: User, req: JsonObject) {
        me.hiddenMoments += momentOf(req.str("momentId")).id
    }

    @Synchronized
    fun comments(me: User, req: JsonObject) = obj("records" to array(
        momentOf(req.str("momentId")).comments.filter { it.userId !in me.blocked }.page(req).map { c ->
            val u = users[c.userId]
            obj("discussId" to c.id, "content" to c.content, "userId" to c.userId,
                "nickname" to u?.nickname, "avatarUrl" to u?.avatarUrl, "createTime" to c.time)
        }))

    @Synchronized
    fun addComment(me: User, req: JsonObject) {
        val content = req.str("content")?.trim()?.takeIf { it.isNotEmpty() } ?: fail(-2, "Empty comment")
        momentOf(req.str("momentId")).comments.add(0, Comment(newId(), me.userId, content, clock()))
    }

    // ---------------------------------------------------------------- wallet, products, orders

    @Synchronized
    fun wallet(me: User): JsonObject {
        calls.values.filter { it.userId == me.userId && it.connectedAt > 0 && !it.ended }.forEach { bill(it, (clock() - it.connectedAt) / 1000) }
        return obj("goldNumber" to me.coins, "freeVideoTimes" to me.freeVideoTimes, "vipFreeVideoTimes" to me.vipFreeVideoTimes,
            "isVip" to if (me.isVip(clock())) 1 else 0, "vipExpiredAt" to me.vipUntil)
    }

    private fun product(id: String?) = products.firstOrNull { it.str("id") == id || it.str("platformProductId") == id }

    private fun typesOf(kind: String) = config.objOrEmpty("productTypes").get(kind)?.asJsonArray?.map { it.asInt }?.toSet() ?: emptySet()
    private val vipTypes = typesOf("vip")
    private val subscriptionTypes = typesOf("subscription")

    /** The products of the asked type's kind (coins or VIP), one-off and subscription alike. */
    fun productList(req: JsonObject): JsonObject {
        val type = req.int("productType")
        val kind = config.objOrEmpty("productTypes").keySet().map(::typesOf).firstOrNull { type in it && it != subscriptionTypes } ?: setOf(type)
        return obj("productList" to array(products.filter { it.int("productType") in kind }.sortedBy { it.int("productSort") }))
    }

    fun subscriptionProducts() = obj("records" to array(products.filter { it.int("productType") in subscriptionTypes }))

    @Synchronized
    fun createOrder(me: User, req: JsonObject): JsonObject {
        val p = product(req.str("id") ?: req.str("platformProductId")) ?: fail(-2, "Product not found")
        val order = Order("GP" + newId(), me.userId, p)
        orders[order.orderNo] = order
        return obj("orderNo" to order.orderNo, "product" to p, "subscribe" to (p.int("productType") in subscriptionTypes))
    }

    /**
     * Credits an order once, given the purchase the store handed the app (its originalJson as payload):
     * the order it names (obfuscatedProfileId), else this user's open order of that product.
     */
    @Synchronized
    fun confirmOrder(me: User, req: JsonObject) {
        val purchase = runCatching { JsonParser.parseString(req.str("payload")).asJsonObject }.getOrNull() ?: fail(-2, "Bad purchase")
        val token = purchase.str("purchaseToken") ?: fail(-2, "Bad purchase")
        val productId = purchase.str("productId") ?: purchase.strings("productIds").firstOrNull()
        if (purchase.int("purchaseState", PURCHASED) != PURCHASED) fail(-2, "Purchase not completed")
        orders.values.firstOrNull { it.purchaseToken == token }?.let { if (it.userId == me.userId) return else fail(-2, "Purchase already used") }
        val order = orders[purchase.str("obfuscatedProfileId") ?: ""]?.takeIf { it.userId == me.userId }
            ?: orders.values.lastOrNull { it.userId == me.userId && it.purchaseToken == null && it.product.str("platformProductId") == productId }
            ?: fail(-2, "Order not found")
        if (productId != order.product.str("platformProductId")) fail(-2, "Purchase does not match the order")
        if (order.purchaseToken != null) fail(-2, "Order already paid")
        order.purchaseToken = token
        val p = order.product
        me.hasRecharge = 1
        if (p.int("productType") in vipTypes) {
            me.vipUntil = maxOf(me.vipUntil, clock()) + p.int("amount") * DAY
            me.coins += p.int("presentedGold")
        } else if (p.int("productType") in subscriptionTypes) {
            // A coin subscription's amount is its days (the app shows amount / 30 months): its daily coins are paid at once.
            me.coins += p.int("presentedGold") + p.int("presentGoldEveryDay") * p.int("amount")
        } else me.coins += p.int("amount") + p.int("presentedGold")
    }

    fun coinPromotion(): JsonObject {
        val p = product(config.str("promotionProductId")) ?: return obj()
        return obj("productId" to p.str("id"), "platformProductId" to p.str("platformProductId"), "productType" to p.int("productType"),
            "price" to p.int("originalAmount").toString(), "nowPrice" to p.int("price").toString(), "deleteLine" to 1,
            "countDown" to config.long("goldCoinOfferDuration"), "tag" to p.str("save"),
            "coinInfo" to obj("coinNumber" to p.int("amount") + p.int("presentedGold"), "coinName" to "coins"))
    }

    // ---------------------------------------------------------------- gifts and paid chat

    fun giftList() = obj("records" to array(gifts.mapIndexed { i, g ->
        obj("id" to g.str("id"), "name" to g.str("name"), "price" to g.int("price"), "iconUrl" to media(g.str("icon") ?: ""),
            "effectUrl" to media(g.str("effect") ?: ""), "sort" to i)
    }))

    @Synchronized
    fun userGifts(req: JsonObject) = obj("giftList" to array(other(req.str("userId")).giftsReceived.mapNotNull { (id, count) ->
        gifts.firstOrNull { it.str("id") == id }?.let { obj("giftId" to id, "giftName" to it.str("name"), "giftIcon" to media(it.str("icon") ?: ""), "giftNum" to count) }
    }))

    private fun spend(me: User, coins: Int, on: User?) {
        if (me.coins < coins) fail(-969, "Not enough coins")
        me.coins -= coins
        on?.let { me.intimacy.merge(it.userId, coins, Int::plus) }
    }

    @Synchronized
    fun sendGift(me: User, req: JsonObject) {
        val gift = gifts.firstOrNull { it.str("id") == req.str("giftId") } ?: fail(-2, "Gift not found")
        val anchor = other(req.str("anchorId"))
        spend(me, gift.int("price"), anchor)
        anchor.giftsReceived.merge(gift.str("id")!!, 1, Int::plus)
    }

    @Synchronized
    fun payForChat(me: User, req: JsonObject): JsonObject {
        val anchor = other(req.str("anchorId"))
        if (me.userId in anchor.blocked) fail(-2, "You cannot message this user")
        val sent = me.chatCount[anchor.userId] ?: 0
        val free = me.isVip(clock()) || sent < config.int("freeChatMessages")
        if (!free) spend(me, config.int("chatPrice"), anchor)
        me.chatCount[anchor.userId] = sent + 1
        return obj("goldNumber" to me.coins, "price" to if (free) 0 else config.int("chatPrice"),
            "freeTimes" to maxOf(0, config.int("freeChatMessages") - sent - 1))
    }

    @Synchronized
    fun payForMedia(me: User, req: JsonObject) {
        val mediaId = req.str("mediaId") ?: fail(-2, "Missing media")
        if (mediaId in me.paidMedia) return
        if (!me.isVip(clock())) fail(-1278, "VIP only")
        spend(me, config.int("mediaPrice"), null)
        me.paidMedia += mediaId
    }

    // ---------------------------------------------------------------- attendance and free calls

    /** Check-in cycles run attendance.size days from the first day of an unbroken run of check-ins. */
    private fun cycleStart(me: User): Long {
        val t = today()
        var runStart = t
        while (runStart - 1 in me.checkIns) runStart--
        return runStart + (t - runStart) / attendance.size * attendance.size
    }

    @Synchronized
    fun attendanceValue(me: User): JsonObject {
        val start = cycleStart(me); val t = today()
        val status = attendance.mapIndexed { i, a ->
            val day = start + i
            obj("number" to a.int("number", i + 1), "status" to when {
                day in me.checkIns -> 1
                day == t -> 3
                day < t -> 2
                else -> 0
            })
        }
        val reward = attendance.getOrNull((t - start).toInt()) ?: attendance.first()
        val claimed = me.awardDay == t
        val rewards = listOf(obj("icon" to media("coin.png"), "subStatus" to "+${reward.int("coins")}", "isSubscribed" to 0, "received" to claimed)) +
            listOf(obj("icon" to media("coin-vip.png"), "subStatus" to "+${reward.int("coins")}", "isSubscribed" to 1, "received" to claimed))
        val button = when { t !in me.checkIns -> 0; !claimed -> 2; else -> 1 }
        return obj("checkInStatus" to array(status), "rewards" to array(rewards), "checkInButton" to button)
    }

    @Synchronized
    fun checkIn(me: User): JsonObject {
        if (!me.checkIns.add(today())) fail(-2, "Already signed in today")
        return obj("checkInResult" to true)
    }

    @Synchronized
    fun award(me: User): JsonObject {
        val t = today()
        if (t !in me.checkIns) fail(-2, "Sign in first")
        if (me.awardDay == t) fail(-2, "Already received")
        val coins = (attendance.getOrNull((t - cycleStart(me)).toInt()) ?: attendance.first()).int("coins")
        val bonus = listOf(coins) + if (me.isVip(clock())) listOf(coins) else emptyList()
        me.awardDay = t
        me.coins += bonus.sum()
        return obj("bonusResult" to true, "bonusList" to array(bonus))
    }

    @Synchronized
    fun freeCall(me: User, req: JsonObject) {
        if (req.int("type") != FREE_CALL_VIP) fail(-2, "Unknown free call")
        if (!me.isVip(clock())) fail(-1278, "VIP only")
        if (me.vipClaimDay == today()) fail(-2, "Already received today")
        me.vipClaimDay = today()
        me.vipFreeVideoTimes += config.int("vipDailyFreeVideoTimes")
    }

    // ---------------------------------------------------------------- video calls and matching

    private fun call(me: User, id: String?) = calls[id ?: ""]?.takeIf { it.userId == me.userId } ?: fail(-2, "Call not found")

    @Synchronized
    fun videoCall(me: User, req: JsonObject): JsonObject {
        val anchor = other(req.str("userId"))
        if (me.userId in anchor.blocked || anchor.userId in me.blocked) fail(-2, "This user cannot be called")
        if (anchor.onlineState == 0 || anchor.disturb == 1) fail(-970, "The user is not available now; an invitation was sent")
        if (calls.values.any { !it.ended && it.connectedAt > 0 && it.anchorId == anchor.userId }) fail(-970, "The user is busy; an invitation was sent")
        val free = me.vipFreeVideoTimes > 0 || me.freeVideoTimes > 0
        if (!free && me.coins < anchor.price) fail(-969, "Not enough coins")
        val record = CallRecord(newId(), me.userId, anchor.userId, anchor.price, free)
        calls[record.id] = record
        return obj("callRecordId" to record.id, "freeVideoTimes" to me.freeVideoTimes + me.vipFreeVideoTimes)
    }

    @Synchronized
    fun videoConnection(me: User, req: JsonObject): JsonObject {
        val record = call(me, req.str("recodeId"))
        if (record.ended) fail(-2, "The call has ended")
        if (record.connectedAt == 0L) {
            record.connectedAt = clock()
            if (record.free) { if (me.vipFreeVideoTimes > 0) me.vipFreeVideoTimes-- else me.freeVideoTimes-- }
        }
        return obj("startTime" to record.connectedAt, "recodeId" to record.id, "price" to record.price)
    }

    /** Charges the minutes begun in [seconds] of talk (the first one free on a free call) that the wallet can pay. */
    private fun bill(record: CallRecord, seconds: Long) {
        val me = users[record.userId] ?: return
        val minutes = ((seconds + 59) / 60).toInt() - if (record.free) 1 else 0
        while (record.chargedMinutes < minutes && me.coins >= record.price) {
            me.coins -= record.price
            me.intimacy.merge(record.anchorId, record.price, Int::plus)
            record.chargedMinutes++
        }
    }

    @Synchronized
    fun reserving(me: User, req: JsonObject): JsonObject {
        val record = call(me, req.str("recodeId"))
        if (record.ended) fail(-2, "The call has ended")
        if (me.coins < record.price) fail(-969, "Not enough coins")
        if (record.connectedAt > 0) bill(record, (clock() - record.connectedAt) / 1000)
        return obj("userBalance" to me.coins)
    }

    @Synchronized
    fun hangup(me: User, req: JsonObject) {
        val record = call(me, req.str("recodeId"))
        if (record.ended) return
        if (record.connectedAt > 0) bill(record, req.long("time"))
        record.ended = true
    }

    /** The anchor's side, played by a test: an anchor calls a user, who pays its minutes once connected. */
    @Synchronized
    fun anchorCall(anchorId: String, userId: String): String {
        val anchor = other(anchorId)
        val user = other(userId)
        val record = CallRecord(newId(), user.userId, anchor.userId, anchor.price, user.vipFreeVideoTimes > 0 || user.freeVideoTimes > 0)
        calls[record.id] = record
        return record.id
    }

    /** The user turned down an anchor's call invitation. */
    @Synchronized
    fun declineInvitation(me: User, req: JsonObject) {
        other(req.str("anchorId"))
    }

    @Synchronized
    fun videoMatching(me: User): JsonObject {
        val busy = calls.values.filter { !it.ended && it.connectedAt > 0 }.map { it.anchorId }.toSet()
        val candidates = visibleAnchors(me).filter { it.onlineState == 1 && it.disturb == 0 && it.userId !in busy }
        val anchor = candidates.randomOrNull() ?: fail(-2, "No one is available, try again later")
        return anchorEntity(me, anchor)
    }

    // ---------------------------------------------------------------- configuration

    fun globalConfiguration() = obj(
        "zegoAppId" to config.long("zegoAppId"), "zegoSign" to config.str("zegoSign"), "examineStatus" to config.int("examineStatus"),
        "showPrice" to config.int("showPrice"), "timeIntervalForFreeTimes" to config.int("timeIntervalForFreeTimes"),
        "goldCoinOfferDuration" to config.long("goldCoinOfferDuration"), "screenshotsFrequency" to config.objOrEmpty("screenshotsFrequency"),
        "forceUpdate" to appUpdates
    )

    fun h5Configuration() = obj("webUrl" to JsonObject().apply {
        config.objOrEmpty("webUrl").entrySet().forEach { (k, v) -> addProperty(k, mediaBase + v.asString) }
    })

    fun forceVip() = obj("forceVip" to config.int("forceVip"))
    fun countryList() = obj("countryList" to array(countries))
    fun bannerList() = obj("records" to array(banners.map { b ->
        JsonObject().apply {
            b.entrySet().forEach { (k, v) -> add(k, v) }
            addProperty("picUrl", media(b.str("picUrl") ?: ""))
            b.str("pathUrl")?.takeIf { it.startsWith("/") }?.let { addProperty("pathUrl", mediaBase + it) }
        }
    }))

    fun photos(u: User) = obj("photos" to array(u.photos.map { obj("id" to it.id, "url" to it.url) }))

    /** Anchors' side, played by a test: an anchor's profile as the server holds it. */
    @Synchronized
    fun user(id: String): User? = users[id]

    companion object {
        const val DAY = 24 * 3600 * 1000L
        const val HOUR = 3600 * 1000L
        const val LOGIN_VISITOR = 10
        const val LOGIN_GOOGLE = 8
        const val LIST_ONLINE = 1
        const val LIST_NEW = 2
        const val LIST_RECOMMEND = 5
        const val FREE_CALL_VIP = 2
        const val PURCHASED = 1
        const val MAX_PHOTOS = 9

        fun load(file: File, mediaBase: String, clock: () -> Long) = Backend(JsonParser.parseString(file.readText()).asJsonObject, mediaBase, clock)
    }
}
