/*
 * Turns a list into JSON text with the shared Gson and stores that text in the given SharedPrefs
 * cache.
 */
package advert

import com.live.fox.utils.SharedPrefs
import json.GsonHolder

object AdvertHelper {
    /** Keeps the adverts, as JSON, in the cache under [key]. */
    @JvmStatic
    fun bindAdverts(adverts: List<*>, cache: SharedPrefs, key: String) = cache.put(key, GsonHolder.gson.toJson(adverts))
}
