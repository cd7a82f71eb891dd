// Server stand-in (see AppServer.kt): the rankings. The seed's "ranks" entries give a user's value
// in a rank type over a period; a ranking lists them highest value first, with the user's fields.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal fun AppServer.rankList(p: JsonObject): JsonElement = JsonArray().also { list ->
    seed.getAsJsonArray("ranks").map { it.asJsonObject }
        .filter { it.int("type") == p.int("type") && it.int("period") == p.int("period") }
        .sortedByDescending { it.get("value").asLong }
        .forEach { entry ->
            val user = users.first { it.get("uid").asLong == entry.get("uid").asLong }
            list.add(JsonObject().apply {
                listOf("uid", "nickname", "avatar", "sex", "userLevel", "anchorLevel").forEach { add(it, user.get(it)) }
                add("rankValue", entry.get("value"))
            })
        }
}
