/*
 * Models for the recharge screen: adverts, pay channels with their limits and products, the site's
 * receiving accounts, selectable banks, reused transfer accounts and texts in several languages.
 * The immutable classes take their values at construction and have non-null defaults. BankHistory
 * and SupportBankEntity are mutable, so a list can change their type, card or check in place.
 */
package com.live.fox.data.entity

import java.util.Locale

/** An advert of the server's advert list; its type says where it shows (9: the recharge screen's marquee). */
class Advert(val type: Int = 0, val content: String = "")

/** A pay channel. type 6: free amount, 7: bank transfer, 19: scratch card, 29: USDT, others: the product grid. */
class RechargeChannel(
    val id: Long = 0,
    val name: String = "",
    val type: Int = 0,
    val lowest: Long = 0,
    val highest: Long = 0,
    val reward: Double = 0.0,
    val remark: String = "",
    val rate: Double = 0.0,
    val sizeStatus: Int = 0,
    val supportBank: String = "",
    val products: List<Long> = emptyList(),
)

/** A receiving account of the site: a bank card (type 7) or a USDT wallet address (type 29) in cardNo. */
class BankInfo(val type: Int = 0, val bankName: String = "", val name: String = "", val cardNo: String = "")

/** A bank a transfer can come from. */
class BankInfoList(val bankName: String = "", val img: String = "")

/** A transfer account offered for reuse: type 0 the site's, 1 one used before. */
class BankHistory {
    var type = 0
    var cardNo: String? = null
}

/** A bank of a channel's supported-bank list; check marks the chosen one. */
class SupportBankEntity {
    var bank: String? = null
    var isCheck = false
}

/** A text in several languages, by language code ("en", "vi", ...). */
class LanguageUtilsEntity : HashMap<String, String>() {
    /**
     * Lookup order traced: with device language "vi" and only {"en": "Hi"}, the result is "Hi"; an
     * empty map gives "".
     */
    companion object {
        /** The text in the device's language, else English, else any. */
        @JvmStatic
        fun getLanguage(entity: LanguageUtilsEntity): String =
            entity[Locale.getDefault().language] ?: entity["en"] ?: entity.values.firstOrNull() ?: ""
    }
}
