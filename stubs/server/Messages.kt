// The server stand-in's message centre: each user's notices and system letters, and the private
// letters between users, from the seed's "messages" (their read and deleted state kept there, in
// memory). Lists come newest first, a page at a time, older than the "sendTime" cursor when given.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private const val PAGE_SIZE = 10

private val AppServer.messages: JsonObject get() = seed.getAsJsonObject("messages")

private fun AppServer.list(key: String): List<JsonObject> = messages.getAsJsonArray(key).map { it.asJsonObject }

private fun JsonObject.long(key: String): Long = get(key)?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L

private fun JsonObject.longs(key: String): List<Long> = getAsJsonArray(key)?.map { it.asLong }.orEmpty()

/** The page of [items] (newest first) older than the cursor in [p]. */
private fun page(items: List<JsonObject>, p: JsonObject): JsonArray {
    val cursor = p.get("sendTime")?.takeIf { it.isJsonPrimitive }?.asLong ?: Long.MAX_VALUE
    return JsonArray().also { out ->
        items.sortedByDescending { it.get("sendTime").asLong }.filter { it.get("sendTime").asLong < cursor }
            .take(PAGE_SIZE).forEach { out.add(it.deepCopy()) }
    }
}

private fun AppServer.userNotices(s: AppServer.Session) = list("notices").filter { it.long("ownerUid") == s.uid }

private fun AppServer.systemLetters(s: AppServer.Session) =
    list("systemLetters").filter { it.long("ownerUid") == s.uid && it.int("status") != 2 }

/** The private letters this user sent or got and has not erased. */
private fun AppServer.letters(s: AppServer.Session) = list("letters").filter {
    (it.long("fromUid") == s.uid || it.long("toUid") == s.uid) && s.uid !in it.longs("erasedBy")
}

private fun AppServer.otherOf(letter: JsonObject, s: AppServer.Session) =
    if (letter.long("fromUid") == s.uid) letter.long("toUid") else letter.long("fromUid")

/** A private letter as this user sees it: uid is the other user's, avatar and nickname the sender's. */
private fun AppServer.letterInfo(letter: JsonObject, s: AppServer.Session): JsonObject {
    val sender = users.first { it.get("uid").asLong == letter.long("fromUid") }
    return JsonObject().apply {
        add("letterId", letter.get("letterId")); add("content", letter.get("content")); add("sendTime", letter.get("sendTime"))
        addProperty("uid", otherOf(letter, s)); add("avatar", sender.get("avatar")); add("nickname", sender.get("nickname"))
        addProperty("selfFlag", if (letter.long("fromUid") == s.uid) 1 else 0)
        addProperty("status", if (letter.long("toUid") == s.uid) letter.int("status") else 1)
    }
}

internal fun AppServer.msgNotices(p: JsonObject, s: AppServer.Session): JsonElement = page(userNotices(s), p)

internal fun AppServer.msgSystemLetters(p: JsonObject, s: AppServer.Session): JsonElement = page(systemLetters(s), p)

internal fun AppServer.msgUnreadNum(s: AppServer.Session): JsonElement = JsonObject().apply {
    val notice = userNotices(s).count { it.int("status") == 0 }
    val system = systemLetters(s).count { it.int("status") == 0 }
    val letter = letters(s).count { it.long("toUid") == s.uid && it.int("status") == 0 }
    addProperty("noticeUnreadNum", notice); addProperty("systemLetterUnreadNum", system)
    addProperty("userLetterUnreadNum", letter); addProperty("total", notice + system + letter)
}

internal fun AppServer.msgNoticeRead(p: JsonObject, s: AppServer.Session): JsonElement? {
    val notice = userNotices(s).find { it.long("noticeId") == p.long("noticeId") } ?: throw AppServer.Refused(1, "No such notice")
    notice.addProperty("status", 1)
    return null
}

/** Sets the status (0 unread, 1 read, 2 deleted) of this user's system letters, or of private letters to them. */
internal fun AppServer.msgLetterStatus(p: JsonObject, s: AppServer.Session): JsonElement? {
    val ids = p.longs("letterIdList")
    val status = p.int("status")
    val found = systemLetters(s).filter { it.long("letterId") in ids } +
        letters(s).filter { it.long("toUid") == s.uid && it.long("letterId") in ids && status != 2 }
    if (ids.isEmpty() || found.size < ids.distinct().size) throw AppServer.Refused(1, "This message no longer exists")
    found.forEach { it.addProperty("status", status) }
    return null
}

/**
 * The conversations, newest first: each under the other user's avatar and nickname, with its latest
 * letter and how many letters from the other user are unread.
 */
internal fun AppServer.msgConversations(p: JsonObject, s: AppServer.Session): JsonElement {
    val conversations = letters(s).groupBy { otherOf(it, s) }.map { (otherUid, letters) ->
        val unread = letters.count { it.long("toUid") == s.uid && it.int("status") == 0 }
        val other = users.first { it.get("uid").asLong == otherUid }
        letterInfo(letters.maxBy { it.long("sendTime") }, s).apply {
            add("avatar", other.get("avatar")); add("nickname", other.get("nickname"))
            addProperty("otherUnreadNum", unread); addProperty("status", if (unread > 0) 0 else 1)
        }
    }
    return page(conversations, p)
}

/** A page of the letters with the user "otherUid", newest first. */
internal fun AppServer.msgConversation(p: JsonObject, s: AppServer.Session): JsonElement =
    page(letters(s).filter { otherOf(it, s) == p.long("otherUid") }.map { letterInfo(it, s) }, p)

/** Reads (status 1) or erases (2) whole conversations with the users in "otherUidList". */
internal fun AppServer.msgConversationStatus(p: JsonObject, s: AppServer.Session): JsonElement? {
    val others = p.longs("otherUidList")
    if (others.isEmpty()) throw AppServer.Refused(1, "Choose a conversation")
    letters(s).filter { otherOf(it, s) in others }.forEach {
        if (p.int("status") == 2) it.getAsJsonArray("erasedBy").add(s.uid)
        else if (it.long("toUid") == s.uid) it.addProperty("status", 1)
    }
    return null
}

/** Sends "content" to the user "destUid"; the letter comes back as the sender sees it. */
internal fun AppServer.msgSendLetter(p: JsonObject, s: AppServer.Session): JsonElement {
    val to = users.find { it.get("uid").asLong == p.long("destUid") && p.long("destUid") != s.uid }
        ?: throw AppServer.Refused(1, "No such user")
    val content = p.str("content").trim()
    if (content.isEmpty()) throw AppServer.Refused(1, "Write something first")
    val all = messages.getAsJsonArray("letters")
    val letter = JsonObject().apply {
        addProperty("letterId", (all.maxOfOrNull { it.asJsonObject.long("letterId") } ?: 0L) + 1)
        addProperty("fromUid", s.uid); add("toUid", to.get("uid")); addProperty("content", content)
        addProperty("sendTime", System.currentTimeMillis()); addProperty("status", 0); add("erasedBy", JsonArray())
    }
    all.add(letter)
    return letterInfo(letter, s)
}
