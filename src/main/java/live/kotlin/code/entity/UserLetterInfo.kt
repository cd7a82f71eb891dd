/*
 * Holds one private-letter row for a two-layout list: itemType picks the layout from selfFlag, and
 * the getters turn nullable fields into display values, with a caller-set updateTimeUi taking over
 * from the formatted sendTime.
 */
package live.kotlin.code.entity

import android.text.TextUtils

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

data class UserLetterInfo(
    val avatar: String? = null,
    var content: String? = null,
    var nickname: String? = null,
    var sendTime: Long? = null,
    var uid: Long? = null,
    //1 是自己发的
    val selfFlag: Int? = null,
    //0是未读
    var status: Int? = null,
    //未读数
    var otherUnreadNum: Int? = null,
    val letterId: Long? = null,
) : Serializable, MultiItemEntity {

    /**
     * selfFlag 1 gives type 1; null or any other value, such as 2, gives type 0.
     */
    override val itemType: Int
        get() = if (selfFlag == 1) 1 else 0

    fun getTimeUi(): String {
        // A null or empty updateTimeUi falls back to sendTime formatted in the device's default
        // time zone; a null sendTime formats the instant 0.
        val timeUi = if (TextUtils.isEmpty(updateTimeUi)) {
            SimpleDateFormat("HH:mm:ss dd-MM-yyyy").format(Date(sendTime ?: 0L))
        } else {
            updateTimeUi ?: ""
        }
        return timeUi
    }

    fun getUnReadNoNull(): Int {
        return otherUnreadNum ?: 0
    }

    fun getUnReadNumUi(): String {
        return otherUnreadNum?.toString() ?: ""
    }

    /**
     * Status 0 with a null or zero count shows no badge, and a positive count shows only while
     * status is 0.
     */
    fun getUnReadShow(): Boolean {
        return status == 0 && getUnReadNoNull() > 0
    }

    var fromNotification = false
    var updateTimeUi: String? = null
}
