/*
 * Bundles a transfer result flag and message with a uid, two balances, a platform and a transfer
 * type.
 */
package live.streaming.code.entity

data class TriPartyWalletBalance(
    val transferResult: Boolean,
    val msg: String,
    val uid: Long,
    val dsfBalance: Double,
    val centerBalance: Double,
    val gamePlatform: String,
    val gameTransferType: Int,
)
