/*
 * Carries the three unread counts from the server, with getters the layout binds to. A tab's badge
 * shows only for a count above zero, and null reads as zero.
 */
package live.kotlin.code.entity

import java.io.Serializable

/**
 * The unread counts of the message centre's three tabs, and their sum.
 */
data class MsgUnReadInfo(
    var noticeUnreadNum: Int? = null,
    var systemLetterUnreadNum: Int? = null,
    var userLetterUnreadNum: Int? = null,
    var total: Int? = null,
) : Serializable {

    /**
     * total is never kept in step by itself; call this after changing a count. For example, 2,
     * null and 5 give 7.
     */
    fun updateTotal() {
        total = (noticeUnreadNum ?: 0) + (systemLetterUnreadNum ?: 0) + (userLetterUnreadNum ?: 0)
    }

    val noticeUnreadNumShow: Boolean get() = (noticeUnreadNum ?: 0) > 0
    val noticeUnreadNumUI: String get() = (noticeUnreadNum ?: 0).toString()
    val systemLetterUnreadNumShow: Boolean get() = (systemLetterUnreadNum ?: 0) > 0
    val systemLetterUnreadNumUI: String get() = (systemLetterUnreadNum ?: 0).toString()
    val userLetterUnreadNumShow: Boolean get() = (userLetterUnreadNum ?: 0) > 0
    val userLetterUnreadNumUI: String get() = (userLetterUnreadNum ?: 0).toString()
}
