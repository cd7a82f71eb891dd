/*
 * Wraps a single goldCoin amount stored as a Double.
 */
package live.streaming.code.entity

data class UserBalance(
    val goldCoin: Double,
)
