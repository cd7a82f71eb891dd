// Bet records of the server stand-in: the seed's "betRecords", filtered and paged.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** A user's bets of one lottery, newest first; state 0 gives every state. Page 1 is the first. */
internal fun AppServer.betRecords(p: JsonObject): JsonElement {
    val state = p.int("state")
    val page = maxOf(1, p.int("page"))
    val size = p.int("size").takeIf { it > 0 } ?: 20
    val bets = seed.getAsJsonArray("betRecords").map { it.asJsonObject }.filter {
        it.str("uid") == p.str("uid") && it.str("lotteryName") == p.str("lotteryName") &&
            (state == 0 || it.int("state") == state)
    }.sortedByDescending { it.get("time").asLong }
    return JsonArray().also { out -> bets.drop((page - 1) * size).take(size).forEach { out.add(it) } }
}
