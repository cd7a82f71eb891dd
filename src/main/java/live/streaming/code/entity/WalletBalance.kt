package live.streaming.code.entity

/** The user's balance on a game platform: resultStatus 0 when it was read, else msg says why not. */
data class WalletBalance(
    val gamePlatform: String,
    val balance: Double,
    val msg: String?,
    val resultStatus: Int,
)
