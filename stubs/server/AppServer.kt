// Stand-in for the app's HTTP server (the real backend can't be had): a small in-memory server
// on 127.0.0.1, JDK HttpServer + Gson only. State is loaded from stubs/server/seed.json (or a given
// Reader) and every reply is computed from that state. Verification codes are "sent" by printing
// "code for <account>: <code>"; tests in the same JVM read them with issuedCode(account).
// Each feature's paths are answered by AppServer extensions in a file of their own beside this one,
// their state kept in the seed's objects (mutated in memory).
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.Reader
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AppServer private constructor(internal val seed: JsonObject) {

    /** A refused request: becomes {"code": code, "msg": msg, "data": data}. */
    internal class Refused(val code: Int, msg: String, val data: JsonElement? = null) : Exception(msg)

    internal class Session(val token: String, val randomKey: String, val randomVector: String, val uid: Long, val udid: String)
    private class IssuedCode(val code: String, val expiresAt: Long, var used: Boolean = false)

    internal val gson = GsonBuilder().serializeNulls().create()
    internal val random = SecureRandom()
    internal val users: List<JsonObject> = seed.getAsJsonArray("users").map { it.asJsonObject }
    private val levels: List<JsonObject> = seed.getAsJsonArray("levels").map { it.asJsonObject }.sortedBy { it.int("level") }
    private val appVersion: JsonObject = seed.getAsJsonObject("appVersion")
    private val notices: JsonArray = seed.getAsJsonArray("notices") ?: JsonArray()
    private val sessions = HashMap<String, Session>()
    private val codes = HashMap<String, IssuedCode>()
    private lateinit var http: HttpServer

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun stop() = http.stop(0)

    /** The last code issued to this phone number or e-mail address (used up or not), or null. */
    @Synchronized
    fun issuedCode(account: String): String? = codes[account]?.code

    // ---------------------------------------------------------------- dispatch

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val reply = JsonObject()
        try {
            val path = ex.requestURI.path
            val params = query(ex.requestURI.rawQuery)
            val bodyText = ex.requestBody.readBytes().toString(Charsets.UTF_8).trim()
            val token = ex.requestHeaders.getFirst("token")?.trim().orEmpty()
            val udid = ex.requestHeaders.getFirst("udid").orEmpty()
            val os = ex.requestHeaders.getFirst("os").orEmpty()
            if (bodyText.isNotEmpty()) body(bodyText, sessions[token]).entrySet().forEach { (k, v) -> params.add(k, v) }
            val data: JsonElement? = when (path) {
                "/center-client/sys/auth/phone/login" -> login(params, "mobile", "phone", udid, os)
                "/center-client/sys/auth/email/login" -> login(params, "email", "email", udid, os)
                "/center-client/sys/auth/send/code" -> sendCode(params)
                "/center-client/sys/auth/login/check" -> loginCheck(params, "mobile", "phone", udid, os)
                "/center-client/sys/auth/email/login/check" -> loginCheck(params, "email", "email", udid, os)
                "/center-client/sys/auth/check/account" -> checkAccount(params)
                "/center-client/sys/user/get/info" -> userInfo(session(token))
                "/center-client/sys/user/myLevel" -> myLevel(session(token))
                "/center-client/sys/user/user/devices" -> devices(session(token))
                "/config-client/base/version" -> appVersion.deepCopy()
                "/config-client/config/appNotice" -> appNotice(sessions[token])
                "/config-client/liveConfig/livePathConfig" -> livePath(params, sessions[token])
                "/center-client/center/game/gamePlatforms" -> gamePlatforms(session(token))
                "/center-client/center/game/transfer" -> transfer(params, session(token))
                "/center-client/rank/list" -> rankList(params)
                "/lottery-client/lottery/betRecords" -> betRecords(params)
                "/config-client/config/advert" -> seedList("adverts")
                "/order/pay/vip/channel" -> seedList("vipChannels")
                "/config-client/config/pay" -> seedList("payChannels")
                "/order/pay/bank/list" -> seedList("banks")
                "/order/pay/bank/info" -> seedList("receivingAccounts")
                "/order/pay/transfer/history" -> transferHistory(session(token))
                "/order/pay/bank/submit" -> rechargeOrder(session(token), params, 7, "money", "money", "name", "bankName", "account")
                "/order/pay/ggk/submit" -> rechargeOrder(session(token), params, 19, "money", "serial", "cardNo", "cardType", "money")
                "/order/pay/usdt/submit" -> rechargeOrder(session(token), params, 29, "amount", "amount", "payAddress", "orderNo")
                "/roulette-client/roulette/getRouletteRecord" -> rouletteRecords(params, session(token))
                "/center-client/sys/user/follow/list" -> followList(params, session(token))
                "/center-client/sys/user/fans/list" -> fansList(params, session(token))
                "/center-client/live/follow" -> follow(params, session(token))
                "/lottery-client/lottery/getLotteryPower" -> lotteryPlays(params)
                "/lottery-client/lottery/getResultList" -> lotteryResults(params)
                "/lottery-client/lottery/bet" -> lotteryBet(params, session(token))
                "/center-client/message/getNotice" -> msgNotices(params, session(token))
                "/center-client/message/getSystemLetter" -> msgSystemLetters(params, session(token))
                "/center-client/message/getUnreadNum" -> msgUnreadNum(session(token))
                "/center-client/message/changeNoticeRead" -> msgNoticeRead(params, session(token))
                "/center-client/message/changeLetterStatusById" -> msgLetterStatus(params, session(token))
                "/center-client/message/getUserLetter" -> msgConversations(params, session(token))
                "/center-client/message/getUserLetterInfo" -> msgConversation(params, session(token))
                "/center-client/message/changeLetterStatusByOtherUid" -> msgConversationStatus(params, session(token))
                "/center-client/live/letter" -> msgSendLetter(params, session(token))
                else -> throw Refused(404, "Unknown path $path")
            }
            reply.addProperty("code", 0)
            reply.addProperty("msg", "success")
            reply.add("data", data ?: JsonNull.INSTANCE)
        } catch (e: Refused) {
            reply.addProperty("code", e.code)
            reply.addProperty("msg", e.message)
            reply.add("data", e.data ?: JsonNull.INSTANCE)
        } catch (e: Exception) {
            reply.addProperty("code", 1)
            reply.addProperty("msg", "Server error: ${e.message}")
            reply.add("data", JsonNull.INSTANCE)
        }
        val bytes = gson.toJson(reply).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): JsonObject {
        val out = JsonObject()
        raw?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val (k, v) = (it.split('=', limit = 2) + "").let { p -> p[0] to p[1] }
            out.addProperty(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"))
        }
        return out
    }

    /** A JSON object body, or Base64 of AES/CBC/PKCS5Padding over it with the token's session key
     *  (an encrypted body without a known token: 1001, as there is no key to read it with). */
    private fun body(text: String, session: Session?): JsonObject {
        val json = when {
            text.startsWith("{") -> text
            session == null -> throw Refused(1001, "Please sign in again")
            else -> try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(session.randomKey.toByteArray(Charsets.UTF_8), "AES"),
                    IvParameterSpec(session.randomVector.toByteArray(Charsets.UTF_8)))
                cipher.doFinal(Base64.getDecoder().decode(text)).toString(Charsets.UTF_8)
            } catch (e: Exception) {
                throw Refused(1, "Bad request body")
            }
        }
        return try { JsonParser.parseString(json).asJsonObject } catch (e: Exception) { throw Refused(1, "Bad request body") }
    }

    // ---------------------------------------------------------------- auth

    private fun login(p: JsonObject, param: String, field: String, udid: String, os: String): JsonElement {
        val account = p.str(param)
        val user = users.find { account.isNotEmpty() && it.str(field) == account }
        if (user == null || user.str("password") != p.str("password")) throw Refused(1, "Wrong account or password")
        if (user.bool("stopped")) throw Refused(993, "This account has been stopped")
        if (user.bool("deviceVerify") && user.getAsJsonArray("devices").none { it.asJsonObject.str("udid") == udid }) {
            val data = JsonObject().apply { addProperty("account", account); addProperty("type", if (field == "phone") 1 else 2) }
            throw Refused(1005, "New device: verify with a code", data)
        }
        return signIn(user, p, udid, os)
    }

    private fun sendCode(p: JsonObject): JsonElement? {
        val account = account(p)
        val code = (0 until 6).map { random.nextInt(10) }.joinToString("")
        codes[account] = IssuedCode(code, System.currentTimeMillis() + 180_000)
        println("code for $account: $code")
        return null
    }

    private fun loginCheck(p: JsonObject, param: String, field: String, udid: String, os: String): JsonElement {
        val account = p.str(param)
        val issued = codes[account]
        if (account.isEmpty() || issued == null || issued.used || issued.code != p.str("vcode") ||
            System.currentTimeMillis() > issued.expiresAt) throw Refused(1004, "Wrong verification code")
        val user = users.find { it.str(field) == account } ?: throw Refused(1, "No such account")
        if (user.bool("stopped")) throw Refused(993, "This account has been stopped")
        issued.used = true
        return signIn(user, p, udid, os)
    }

    private fun checkAccount(p: JsonObject): JsonElement {
        val field = if (p.str("type") == "1") "email" else "phone"
        val account = p.str("account")
        return JsonObject().apply { addProperty("exists", account.isNotEmpty() && users.any { it.str(field) == account }) }
    }

    /** The account named by "mobile" or "email" in the body; it must exist. */
    private fun account(p: JsonObject): String {
        val (account, field) = if (p.str("mobile").isNotEmpty()) p.str("mobile") to "phone" else p.str("email") to "email"
        if (account.isEmpty() || users.none { it.str(field) == account }) throw Refused(1, "No such account")
        return account
    }

    /** New session for the user; the signing-in device is added to (or updated in) its device list. */
    private fun signIn(user: JsonObject, p: JsonObject, udid: String, os: String): JsonElement {
        val devices = user.getAsJsonArray("devices")
        val device = devices.map { it.asJsonObject }.find { it.str("udid") == udid } ?: JsonObject().also { devices.add(it) }
        device.addProperty("udid", udid)
        device.addProperty("model", p.str("model"))
        device.addProperty("os", os)
        device.addProperty("loginTime", System.currentTimeMillis())
        device.addProperty("ip", "127.0.0.1")
        val s = Session(hex(32), alnum(16), alnum(16), user.get("uid").asLong, udid)
        sessions[s.token] = s
        return JsonObject().apply {
            addProperty("token", s.token); addProperty("randomKey", s.randomKey); addProperty("randomVector", s.randomVector)
        }
    }

    internal fun session(token: String): Session = sessions[token] ?: throw Refused(1001, "Please sign in again")
    internal fun userOf(s: Session): JsonObject = users.first { it.get("uid").asLong == s.uid }

    // ---------------------------------------------------------------- user

    private fun userInfo(s: Session): JsonElement =
        userOf(s).deepCopy().apply { remove("password"); remove("devices"); remove("deviceVerify") }

    private fun myLevel(s: Session): JsonElement {
        val user = userOf(s)
        val level = user.int("userLevel")
        val exp = user.get("userExp").asDouble
        val top = levels.last().int("level")
        val next = minOf(level + 1, top)
        val curExp = (levels.lastOrNull { it.int("level") <= level } ?: levels.first()).get("exp").asDouble
        val nextExp = levels.first { it.int("level") >= next }.get("exp").asDouble
        // how far from this level's exp to the next level's, in percent (the app draws percent / 100)
        val percent = if (level >= top || nextExp <= curExp) 100.0 else ((exp - curExp) / (nextExp - curExp) * 100).coerceIn(0.0, 100.0)
        return JsonObject().apply {
            add("avatar", user.get("avatar")); add("nickname", user.get("nickname")); add("uid", user.get("uid"))
            addProperty("userLevel", level); add("userExp", user.get("userExp"))
            addProperty("nextLevel", next); add("nextLevelExp", levels.first { it.int("level") >= next }.get("exp"))
            addProperty("percent", percent)
            add("configUserLevelList", JsonArray().also { list -> levels.forEach { list.add(it.deepCopy()) } })
        }
    }

    private fun devices(s: Session): JsonElement = JsonArray().also { list ->
        userOf(s).getAsJsonArray("devices").forEach {
            val d = it.asJsonObject
            list.add(JsonObject().apply {
                add("model", d.get("model")); add("udid", d.get("udid")); add("os", d.get("os"))
                add("loginTime", d.get("loginTime")); addProperty("flag", if (d.str("udid") == s.udid) 1 else 0); add("ip", d.get("ip"))
            })
        }
    }

    // ---------------------------------------------------------------- config

    private fun appNotice(s: Session?): JsonElement = JsonObject().apply {
        add("configAppNoticeList", notices.deepCopy())
        addProperty("firstRecharge", if (s != null && !userOf(s).bool("recharged")) 1 else 0)
    }

    private fun livePath(p: JsonObject, s: Session?): JsonElement = JsonObject().apply {
        val uid = p.str("uid").ifEmpty { s?.uid?.toString().orEmpty() }
        uid.toLongOrNull()?.let { addProperty("uid", it) } ?: addProperty("uid", uid)
        addProperty("livePath", "$baseUrl/live")
    }

    // ---------------------------------------------------------------- helpers

    internal fun JsonObject.str(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
    internal fun JsonObject.int(key: String): Int = get(key)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
    internal fun JsonObject.bool(key: String): Boolean = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
    private fun hex(n: Int) = (0 until n).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
    private fun alnum(n: Int) = (0 until n).map { ALNUM[random.nextInt(ALNUM.length)] }.joinToString("")

    companion object {
        private const val ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

        /** Starts the server on 127.0.0.1:[port] (0 = any free port), state from [seed] or stubs/server/seed.json. */
        fun start(port: Int = 0, seed: Reader? = null): AppServer {
            val text = seed?.use { it.readText() } ?: File("stubs/server/seed.json").readText()
            val server = AppServer(JsonParser.parseString(text).asJsonObject)
            server.http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
                createContext("/") { server.handle(it) }
                start()
            }
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: System.getProperty("server.port")?.toInt() ?: 18080
            val server = start(port)
            println("AppServer listening on ${server.baseUrl}")
        }
    }
}
