/*
 * A Serializable holder for the notices reply, so NoticeDialog can receive it through its
 * arguments. It holds a nullable list of title and content pairs and the firstRecharge int, which
 * is 0 unless the reply sets it.
 */
package com.live.fox.ui.dialog.notice

import java.io.Serializable

/** The app's start-up notices (/config-client/config/appNotice); firstRecharge 1: offer the first-deposit bonus. */
class NoticeBean : Serializable {
    val configAppNoticeList: List<Notice>? = null
    val firstRecharge: Int = 0

    class Notice : Serializable {
        var title: String? = null
        var content: String? = null
    }
}
