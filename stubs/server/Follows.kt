// Stand-in server paths for follows and fans (part of the app-server stand-in, AppServer.kt). Who
// follows whom is the seed's "follows" object (uid -> the uids that user follows), changed in
// memory by /center-client/live/follow. The lists come 20 a page from page 0, filtered by the
// search text in the nickname.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private const val PAGE_SIZE = 20

/** Whom the signed-in user follows. */
internal fun AppServer.followList(p: JsonObject, s: AppServer.Session): JsonElement =
    page(p, s, followed(s.uid).mapNotNull { uid -> users.find { it.get("uid").asLong == uid } })

/** Who follows the signed-in user. */
internal fun AppServer.fansList(p: JsonObject, s: AppServer.Session): JsonElement =
    page(p, s, users.filter { s.uid in followed(it.get("uid").asLong) })

/** Follows ("isFollow": true) or unfollows the user "targetId". */
internal fun AppServer.follow(p: JsonObject, s: AppServer.Session): JsonElement? {
    val target = p.get("targetId")?.asLong
    if (target == null || target == s.uid || users.none { it.get("uid").asLong == target }) {
        throw AppServer.Refused(1, "No such user")
    }
    val kept = followed(s.uid).filter { it != target } + if (p.bool("isFollow")) listOf(target) else emptyList()
    seed.getAsJsonObject("follows").add(s.uid.toString(), JsonArray().also { list -> kept.forEach { list.add(it) } })
    return null
}

private fun AppServer.followed(uid: Long): List<Long> =
    seed.getAsJsonObject("follows").getAsJsonArray(uid.toString())?.map { it.asLong }.orEmpty()

/** The page "page" of those users whose nickname holds "content", as the app's list rows. */
private fun AppServer.page(p: JsonObject, s: AppServer.Session, list: List<JsonObject>): JsonArray {
    val mine = followed(s.uid)
    return JsonArray().also { rows ->
        list.filter { it.str("nickname").contains(p.str("content"), ignoreCase = true) }
            .drop(p.int("page") * PAGE_SIZE).take(PAGE_SIZE)
            .forEach { user ->
                rows.add(JsonObject().apply {
                    listOf("uid", "nickname", "avatar", "signature", "userLevel").forEach { add(it, user.get(it)) }
                    addProperty("liveId", user.get("liveId")?.asLong ?: 0)
                    addProperty("isFollow", user.get("uid").asLong in mine)
                })
            }
    }
}
