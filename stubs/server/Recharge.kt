// Recharge paths of the server stand-in: adverts, pay channels, banks and receiving accounts from
// the seed; submitted bank-transfer, scratch-card and USDT orders are recorded in "rechargeOrders"
// (no money moves: an order waits to be checked).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal fun AppServer.seedList(key: String): JsonElement = seed.getAsJsonArray(key).deepCopy()

/** The accounts this user has transferred from before, newest first, each once. */
internal fun AppServer.transferHistory(s: AppServer.Session): JsonElement = JsonArray().also { out ->
    seed.getAsJsonArray("rechargeOrders").map { it.asJsonObject }
        .filter { it.get("uid").asLong == s.uid && it.int("type") == 7 }
        .sortedByDescending { it.get("time").asLong }.map { it.str("account") }.distinct().forEach { out.add(it) }
}

/** Records an order of a channel of [type] with the [fields] given; the amount must be in the channel's range. */
internal fun AppServer.rechargeOrder(s: AppServer.Session, p: JsonObject, type: Int, amountField: String, vararg fields: String): JsonElement? {
    val channel = (seed.getAsJsonArray("payChannels") + seed.getAsJsonArray("vipChannels")).map { it.asJsonObject }
        .find { it.str("id") == p.str("channelId") && it.int("type") == type } ?: throw AppServer.Refused(1, "No such channel")
    fields.find { p.str(it).isEmpty() }?.let { throw AppServer.Refused(1, "Missing $it") }
    val amount = p.str(amountField).toDoubleOrNull() ?: 0.0
    if (amount < channel.get("lowest").asDouble || amount > channel.get("highest").asDouble) throw AppServer.Refused(1, "Amount out of range")
    seed.getAsJsonArray("rechargeOrders").add(JsonObject().apply {
        addProperty("uid", s.uid); addProperty("type", type); addProperty("channelId", channel.get("id").asLong)
        fields.forEach { add(it, p.get(it)) }
        addProperty("status", "pending"); addProperty("time", System.currentTimeMillis())
    })
    return null
}
