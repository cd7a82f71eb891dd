// Stand-in server (see AppServer.kt): the wallet. The seed's "gamePlatforms" names the game
// platforms; "wallets" holds each user's balance on them by uid (a platform not there holds 0).
// A transfer moves gold coins between the user's goldCoin (the centre) and a platform.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The user's wallet on each platform: {platform: balance}, made on first use. */
private fun AppServer.walletOf(s: AppServer.Session): JsonObject {
    val wallets = seed.getAsJsonObject("wallets")
    return wallets.getAsJsonObject(s.uid.toString()) ?: JsonObject().also { wallets.add(s.uid.toString(), it) }
}

/** Each platform with the user's balance on it: [{gamePlatform, balance, msg, resultStatus}]. */
internal fun AppServer.gamePlatforms(s: AppServer.Session): JsonElement = JsonArray().also { list ->
    val wallet = walletOf(s)
    seed.getAsJsonArray("gamePlatforms").forEach {
        list.add(JsonObject().apply {
            addProperty("gamePlatform", it.asString)
            addProperty("balance", wallet.get(it.asString)?.asDouble ?: 0.0)
            addProperty("msg", "")
            addProperty("resultStatus", 0)
        })
    }
}

/**
 * Moves transferAmount between the centre and gamePlatform: gameTransferType 1 into the platform,
 * 2 back to the centre. More than the source holds is refused. Replies with both new balances.
 */
internal fun AppServer.transfer(p: JsonObject, s: AppServer.Session): JsonElement {
    val platform = p.str("gamePlatform")
    if (seed.getAsJsonArray("gamePlatforms").none { it.asString == platform }) throw AppServer.Refused(1, "No such game platform")
    val type = p.int("gameTransferType")
    if (type != 1 && type != 2) throw AppServer.Refused(1, "Unknown transfer type")
    val amount = p.str("transferAmount").toDoubleOrNull() ?: 0.0
    if (amount <= 0) throw AppServer.Refused(1, "Enter an amount above 0")
    val user = userOf(s)
    val wallet = walletOf(s)
    var centre = user.get("goldCoin").asDouble
    var dsf = wallet.get(platform)?.asDouble ?: 0.0
    if (amount > (if (type == 1) centre else dsf)) throw AppServer.Refused(1, "Not enough balance")
    if (type == 1) { centre -= amount; dsf += amount } else { centre += amount; dsf -= amount }
    user.addProperty("goldCoin", centre)
    wallet.addProperty(platform, dsf)
    return JsonObject().apply {
        addProperty("transferResult", true); addProperty("msg", ""); addProperty("uid", s.uid)
        addProperty("dsfBalance", dsf); addProperty("centerBalance", centre)
        addProperty("gamePlatform", platform); addProperty("gameTransferType", type)
    }
}
