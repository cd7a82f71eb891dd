/*
 * One default Gson shared app-wide; a Gson instance is thread-safe and reusable.
 */
package json

import com.google.gson.Gson

object GsonHolder {
    @JvmStatic
    val gson: Gson = Gson()
}
