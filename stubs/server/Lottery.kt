// The server stand-in's lotteries (see AppServer.kt): each game's plays with their odds; its draws,
// one every "period" seconds from "start", the code of each worked out from its issue and the
// game's "secret" (1 a red coin, 0 a white one); and bets, recorded in "lotteryBets" and paid
// from the user's balance, never more than it.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.SplittableRandom

private fun AppServer.lottery(name: String): JsonObject =
    seed.getAsJsonObject("lotteries").getAsJsonObject(name) ?: throw AppServer.Refused(1, "No such lottery: $name")

/** The number of the last draw whose time has come. */
private fun AppServer.lastIssue(game: JsonObject): Long =
    Math.floorDiv(System.currentTimeMillis() - game.get("start").asLong, game.int("period") * 1000L)

private fun AppServer.draw(game: JsonObject, issue: Long): JsonObject = JsonObject().apply {
    // SplittableRandom mixes its seed, so neighbouring issues draw unrelated coins.
    val random = SplittableRandom(game.get("secret").asLong * 1_000_003 + issue)
    val time = game.get("start").asLong + issue * game.int("period") * 1000L
    addProperty("issue", issue.toString())
    addProperty("code", (0 until game.int("coins")).joinToString(",") { random.nextInt(2).toString() })
    addProperty("openTime", time)
    addProperty("nextTime", time + game.int("period") * 1000L)
}

internal fun AppServer.lotteryPlays(p: JsonObject): JsonElement = JsonArray().also { list ->
    lottery(p.str("name")).getAsJsonArray("plays").forEach {
        list.add(it.asJsonObject.deepCopy().apply { addProperty("lotteryType", p.str("name")) })
    }
}

/** The last ten draws, newest first. */
internal fun AppServer.lotteryResults(p: JsonObject): JsonElement {
    val game = lottery(p.str("name"))
    val last = lastIssue(game)
    return JsonArray().also { list -> (0 until 10).forEach { list.add(draw(game, last - it)) } }
}

/** A bet on the next draw: each play ("playId") with its money, times "times"; the new balance back. */
internal fun AppServer.lotteryBet(p: JsonObject, s: AppServer.Session): JsonElement {
    val game = lottery(p.str("lotteryName"))
    val ids = game.getAsJsonArray("plays").map { it.asJsonObject.str("id") }
    val plays = p.getAsJsonArray("plays")?.map { it.asJsonObject }.orEmpty()
    if (plays.isEmpty() || plays.any { it.str("playId") !in ids || it.get("money").asLong <= 0 }) throw AppServer.Refused(1, "Bad bet")
    val total = plays.sumOf { it.get("money").asLong } * p.int("times").coerceAtLeast(1)
    val user = userOf(s)
    val balance = user.get("goldCoin").asDouble
    if (total > balance) throw AppServer.Refused(1, "Not enough coins: the bet is $total, the balance ${balance.toLong()}")
    user.addProperty("goldCoin", balance - total)
    seed.getAsJsonArray("lotteryBets").add(JsonObject().apply {
        addProperty("uid", s.uid); addProperty("lotteryName", p.str("lotteryName"))
        addProperty("issue", (lastIssue(game) + 1).toString()); add("liveId", p.get("liveId"))
        add("plays", p.get("plays")); addProperty("total", total); addProperty("time", System.currentTimeMillis())
    })
    return JsonPrimitive(balance - total)
}
