/*
 * Holds a token string with randomKey and randomVector strings.
 */
package live.streaming.code.entity

data class UserToken(
    val token: String,
    val randomKey: String,
    val randomVector: String,
)
