// Server stand-in (see AppServer.kt): the big-spin records, from the seed's "rouletteRecords".
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The big-spin records of the signed-in user for one wheel (rouletteType 1 coin, 2 free), newest
 * first, 20 a page: those older than the cursor recordId when one is given.
 */
internal fun AppServer.rouletteRecords(p: JsonObject, s: AppServer.Session): JsonElement {
    val type = p.int("rouletteType")
    val cursor = p.get("recordId")?.takeIf { it.isJsonPrimitive }?.asLong
    return JsonArray().also { page ->
        seed.getAsJsonArray("rouletteRecords").map { it.asJsonObject }
            .filter { it.get("uid").asLong == s.uid && it.int("rouletteType") == type }
            .filter { cursor == null || it.get("recordId").asLong < cursor }
            .sortedByDescending { it.get("recordId").asLong }
            .take(20)
            .forEach { page.add(it.deepCopy().apply { remove("uid") }) }
    }
}
