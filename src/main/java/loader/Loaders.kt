/*
 * Three singletons with a do-nothing load(). GiftLoader and VipLoader expose their instance
 * through a nested Holder object, and LevelLoader exposes its instance through getInstance.
 */
package loader

/*
 * Loaders of the ResourceCache lists. The code names no server path for gifts, levels or VIP
 * grades, so there is nothing to fetch them from: load() leaves the cache with what it has.
 */

class GiftLoader private constructor() {
    fun load() {}

    object Holder {
        val instance = GiftLoader()
    }
}

class LevelLoader private constructor() {
    fun load() {}

    companion object {
        private val instance = LevelLoader()

        @JvmStatic
        fun getInstance() = instance
    }
}

class VipLoader private constructor() {
    fun load() {}

    object Holder {
        val instance = VipLoader()
    }
}
