// Part of the local stand-in for the app's server (stubs/backend): a user's account side. The
// wallet (/biz/v1/wallet: one regular account whose currency list holds the in-app balances, zero
// until something is granted; nothing is ever paid here) and its store (the in-app products this
// server sells, by currency and vendor, and whether one can be bought), transfer orders between
// users and those still waiting for their receiver, strikes (a moderator's warning, kept per user
// and announced on the user's chat sockets), whether pushes hide their detail, and the
// notification settings a user keeps for another user (/v1/notifications/subscribe), and the user's
// status (/v1/users/mood, which the status page of the web bridge sets). The last three are part
// of the user's JSON (extensions, notification, userMood) as the viewer sees it.
package com.zenlevo.mercury.backend

class Account(private val store: Store) {

    /** Sends an event to the user's open chat sockets (set by Routes, which holds the ChatHub). */
    var notify: (Long, JsonMap) -> Unit = { _, _ -> }

    /** A sticker of the catalogue by id, its media on the given host (set by Routes, from the chat panels). */
    var sticker: (String, Long) -> JsonMap? = { _, _ -> null }

    private val balances = HashMap<Pair<Long, Int>, Long>()
    private val orders = ArrayList<MutableMap<String, Any?>>()
    private val strikes = HashMap<Long, JsonMap>()
    private val hidePushDetail = HashSet<Long>()
    /** (viewer, objectType, objectId) to the settings the viewer keeps for that object. */
    private val subscriptions = HashMap<Triple<Long, Int, Long>, JsonMap>()
    private var nextOrderId = 40_001L
    private var nextStrikeId = 50_001L
    private val moods = HashMap<Long, JsonMap>()
    private var nextMoodId = 70_001L

    /** The products of the store: for each in-app currency, packs of these sizes at these prices (USD cents). */
    private val products: List<JsonMap> = listOf(104, 100).flatMapIndexed { c, currency ->
        listOf(60L to 99, 300L to 499, 980L to 1499, 1980L to 2999, 3280L to 4999, 6480L to 9999).mapIndexed { i, (size, cents) ->
            mapOf(
                "productGUID" to 60_001L + c * 100 + i,
                "productId" to "coins_${currency}_$size",
                "productType" to ONE_TIME,
                "title" to "$size",
                "appStoreType" to GOOGLE_PLAY,
                "currencyType" to currency,
                "discountRate" to 0,
                "amount" to currencyJson(currency, size),
                "price" to mapOf(
                    "amount" to cents.toString(), "decimals" to 2, "currencyType" to USD, "isCash" to true,
                    "symbol" to "$", "currencyCode" to "USD", "countryCode" to "US",
                ),
            )
        }
    }

    fun routes(route: (String, String, (Routes.Call) -> Any?) -> Unit) {
        route("GET", "/biz/v1/wallet") { wallet(it.uid) }
        route("GET", "/biz/v1/wallet/0/in-app-product-list") {
            productList(it.int("cType", 0), it.int("productType", ONE_TIME), it.int("vType", GOOGLE_PLAY))
        }
        route("GET", "/biz/v1/wallet/0/can-purchase") { canPurchase(it.int("vendorType", 0), it.query("productGuid")?.toLongOrNull() ?: 0L) }
        route("GET", "/biz/v1/wallet/0/unprocessed-transfer-order-list") { unprocessedOrders(it.uid) }
        route("GET", "/v1/users/profile/{}/strike") { strike(it.uid, it.id(0)) }
        route("POST", "/v1/users/profile/{}/hide-push-detail/enable") { setHidePushDetail(it.uid, it.id(0), true) }
        route("POST", "/v1/users/profile/{}/hide-push-detail/disable") { setHidePushDetail(it.uid, it.id(0), false) }
        route("POST", "/v1/notifications/subscribe") { subscribe(it.uid, it.body()) }
        route("POST", "/v1/users/mood") { setMood(it.uid, it.body(), "http://${it.request.getHeader("Host")}") }
    }

    private fun currencyJson(type: Int, amount: Long): JsonMap =
        mapOf("amount" to amount.toString(), "decimals" to 0, "currencyType" to type, "isCash" to false)

    /** GET /biz/v1/wallet: the app's Wallet, its regular account holding each in-app currency. */
    @Synchronized
    fun wallet(uid: Long): JsonMap {
        val account = mapOf(
            "accountType" to 1,
            "status" to 1,
            "walletAccountId" to uid,
            "ownerId" to uid,
            "currencyList" to IN_APP.map { currencyJson(it, balances[uid to it] ?: 0L) },
        )
        return mapOf("regularAccount" to account, "walletAccountList" to listOf(account), "thirdPartyIapStatus" to 0)
    }

    /** The app's ProductPayload: the store's one-time products in that currency for that vendor. */
    fun productList(currencyType: Int, productType: Int, vendor: Int): JsonMap {
        val list = products.filter { it["currencyType"] == currencyType && it["productType"] == productType && it["appStoreType"] == vendor }
        return mapOf("list" to list, "pagination" to mapOf("total" to list.size), "moreOptions" to emptyList<JsonMap>())
    }

    /** GET can-purchase: answers with its status alone; 404 for a product this vendor does not sell. */
    fun canPurchase(vendor: Int, productGuid: Long) {
        if (products.none { it["productGUID"] == productGuid && it["appStoreType"] == vendor }) {
            throw ApiError(404, BAD_REQUEST, "No such product")
        }
    }

    /**
     * A transfer from one user to another, as the sender's wallet makes it: the amount leaves the
     * sender's balance and waits, pending, until the receiver claims it.
     */
    fun transfer(from: Long, to: Long, currencyType: Int, amount: Long): JsonMap {
        store.userJson(to, from)
        return synchronized(this) { pay(from, to, currencyType, amount) }
    }

    private fun pay(from: Long, to: Long, currencyType: Int, amount: Long): JsonMap {
        val balance = balances[from to currencyType] ?: 0L
        if (amount <= 0 || amount > balance) throw ApiError(400, BAD_REQUEST, "Not enough balance")
        balances[from to currencyType] = balance - amount
        val order = mutableMapOf<String, Any?>(
            "orderId" to nextOrderId++,
            "orderStatus" to PENDING,
            "currencyType" to currencyType,
            "orderType" to USER_TRANSFER,
            "currency" to currencyJson(currencyType, amount),
            "fromUid" to from,
            "toUid" to to,
            "createdTime" to System.currentTimeMillis() / 1000,
        )
        orders.add(order)
        return order
    }

    /** Adds to a user's balance (what a paid purchase or a reward would do). */
    @Synchronized
    fun grant(uid: Long, currencyType: Int, amount: Long) {
        balances[uid to currencyType] = (balances[uid to currencyType] ?: 0L) + amount
    }

    /** The app's UnprocessedTransferOrder: the pending orders sent to the user, with their senders. */
    fun unprocessedOrders(uid: Long): JsonMap = mapOf(
        "unprocessedUserTransferOrderList" to synchronized(this) { orders.filter { it["toUid"] == uid && it["orderStatus"] == PENDING } }
            .map { it + ("fromUser" to store.userJson(it["fromUid"] as Long, uid)) },
    )

    /** A moderator's strike against the user: kept as the user's latest, and announced on its sockets. */
    fun strike(uid: Long, strikeType: Int, warningMessage: String): JsonMap {
        store.userJson(uid, uid)
        val strike = synchronized(this) {
            val count = (strikes[uid]?.int("strikeCount") ?: 0) + 1
            mapOf("strikeId" to nextStrikeId++, "uid" to uid, "strikeType" to strikeType, "strikeCount" to count, "warningMessage" to warningMessage)
                .also { strikes[uid] = it }
        }
        notify(uid, mapOf("t" to RTM_USER_STRIKE))
        return strike
    }

    /** GET /v1/users/profile/{uid}/strike: the app's UserStrike, the user's own latest (type 0: none). */
    @Synchronized
    fun strike(viewer: Long, uid: Long): JsonMap {
        if (viewer != uid) throw ApiError(403, BAD_REQUEST, "Only your own strikes")
        return strikes[uid] ?: mapOf("uid" to uid, "strikeType" to 0, "strikeCount" to 0)
    }

    @Synchronized
    fun setHidePushDetail(viewer: Long, uid: Long, hide: Boolean) {
        if (viewer != uid) throw ApiError(403, BAD_REQUEST, "Only your own settings")
        if (hide) hidePushDetail.add(uid) else hidePushDetail.remove(uid)
    }

    /**
     * POST /v1/notifications/subscribe with the app's SubscribeObjectUpdateModel: a flag not sent keeps its value.
     * The user is looked up before this takes its own lock (the store takes its lock, then this one).
     */
    fun subscribe(viewer: Long, body: JsonMap) {
        val type = body.int("objectType") ?: throw ApiError(400, BAD_REQUEST, "No object type")
        val id = body.long("objectId") ?: throw ApiError(400, BAD_REQUEST, "No object")
        if (type == USER) store.userJson(id, viewer)
        synchronized(this) {
            val key = Triple(viewer, type, id)
            val settings = LinkedHashMap(subscriptions[key] ?: emptyMap())
            body.obj("extensions")?.forEach { (k, v) -> if (v != null && k != "objectId" && k != "objectType") settings[k] = v }
            subscriptions[key] = settings
        }
    }

    /**
     * POST /v1/users/mood with the app's Mood: the user's status, online, offline, do not disturb or
     * a custom one, which is a sticker of the catalogue with a text (an empty text is none). A custom
     * status without a sticker is refused. Answers the Mood kept.
     */
    @Synchronized
    fun setMood(uid: Long, body: JsonMap, host: String): JsonMap {
        val type = body.int("type")?.takeIf { it in MOOD_ONLINE..MOOD_DO_NOT_DISTURB } ?: throw ApiError(400, BAD_REQUEST, "No such status")
        val chosen = if (type != MOOD_CUSTOM) null
            else body.long("stickerId")?.let { sticker(host, it) } ?: throw ApiError(400, BAD_REQUEST, "A custom status needs a sticker")
        return mapOf(
            "moodId" to nextMoodId++, "uid" to uid, "type" to type, "createdTime" to System.currentTimeMillis() / 1000,
            "sticker" to chosen, "stickerId" to chosen?.get("stickerId"),
            "text" to body.string("text")?.trim()?.takeIf { chosen != null && it.isNotEmpty() },
            "doNotDisturbDuration" to body.int("doNotDisturbDuration")?.takeIf { type == MOOD_DO_NOT_DISTURB },
        ).also { moods[uid] = it }
    }

    /** What the account side adds to the app's User as the viewer sees it. */
    @Synchronized
    fun userFields(uid: Long, viewer: Long): JsonMap {
        val fields = LinkedHashMap<String, Any?>()
        if (uid == viewer) fields["extensions"] = mapOf("hidePushDetail" to (uid in hidePushDetail))
        subscriptions[Triple(viewer, USER, uid)]?.let { fields["notification"] = it }
        moods[uid]?.let { fields["userMood"] = it }
        return fields
    }

    companion object {
        // CurrencyType of the in-app currencies (coins, diamonds) and of US dollars.
        val IN_APP = listOf(100, 104)
        const val USD = 1
        // PurchaseProduct.Type, VendorType, TransferOrderStatus, TransferOrder.OrderType.
        const val ONE_TIME = 1
        const val GOOGLE_PLAY = 2
        const val PENDING = 1
        const val USER_TRANSFER = 1
        // The objectType of a user (SubscribeAble's type 4) and RtmEventTypeAdapter's RtmUserStrike.
        const val USER = 4
        const val RTM_USER_STRIKE = 12
        // Mood.UserMoodType: online to do not disturb; a custom status is a sticker.
        const val MOOD_ONLINE = 1
        const val MOOD_CUSTOM = 3
        const val MOOD_DO_NOT_DISTURB = 4
    }
}
