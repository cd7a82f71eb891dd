/*
 * One shared instance, reached through getInstance, holds three untyped lists that callers fill
 * and read directly. The count methods report their sizes.
 */
package cache

/** Gifts, levels and VIP grades the app has loaded, shared by its screens. */
class ResourceCache private constructor() {
    val gifts = ArrayList<Any>()
    val levels = ArrayList<Any>()
    val vips = ArrayList<Any>()

    fun getGiftCount() = gifts.size
    fun getLevelCount() = levels.size
    fun getVipCount() = vips.size

    companion object {
        private val instance = ResourceCache()

        @JvmStatic
        fun getInstance() = instance
    }
}
