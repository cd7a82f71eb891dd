/*
 * Immutable value holding a web game's type code, URL and screen orientation.
 */
package live.streaming.code.entity

data class WebGame (
        val type:Int,
        val url:String,
        val screenOrientation:String
)
