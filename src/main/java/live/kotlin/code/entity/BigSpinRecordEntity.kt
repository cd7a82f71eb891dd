package live.kotlin.code.entity

/** One big-spin record: its id (the paging cursor), the wheel (1 coin, 2 free), the coins won and when. */
data class BigSpinRecordEntity(
    val recordId: Long?,
    val rouletteType: Int?,
    val goldCoin: Long?,
    val gmtCreate: Long?,
)
