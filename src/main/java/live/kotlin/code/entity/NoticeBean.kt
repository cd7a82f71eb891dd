/*
 * Models a user letter or notice and derives its display time and title.
 */
package live.kotlin.code.entity

import com.live.bw.R
import app.AppContextHolder

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 用户信件
 *
 */
data class NoticeBean(
        val content: String? = null,// 信件内容
        val createTime: Long? = null,// 创建时间
        val noticeId: Long? = null,// 信id
        var status: Int? = null,// 状态
        val type: Int? = null,// 信件类型
        val url: String? = null, // 链接
        val sendTime: Long? = null, // 发送时间
        val letterId: Long? = null, // 信件id
) : Serializable {
    val timeUi: String get() {
        // createTime takes priority over sendTime, and with both null the epoch instant is
        // formatted.
        val time = createTime ?: sendTime ?: 0L
        // A new formatter is built on each read, using the default locale and time zone.
        return SimpleDateFormat("HH:mm:ss dd-MM-yyyy")
            .format(Date(time))
    }
    val title: String get() {
        // A non-null letterId marks a system letter; otherwise a fixed prefix precedes the
        // localized notice label.
        return if (letterId != null) "【${AppContextHolder.getContext()?.getString(R.string.msg_system)
            ?: ""}】" else "【StarCast-${AppContextHolder.getContext()?.getString(R.string.msg_notice)
            ?: ""}】"
    }
}
