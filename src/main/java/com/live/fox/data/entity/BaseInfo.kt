package com.live.fox.data.entity

/**
 * The app's base info from the server: the sign-in logo's URL and the site address shown under it;
 * the currency's symbol and what one gold coin costs in it.
 */
data class BaseInfo(
    val loginUrl: String = "",
    val floorUrl: String? = null,
    val currencySymbol: String = "₫",
    val rate: String = "1000",
)
