/*
 * Every field has a non-null default, so a reply that lacks a field gives empty text or 0, which
 * means no forced update.
 */
package com.live.fox.data.entity

/** The server's newest app version (GET /config-client/base/version). isUpdate 1: the update is forced. */
class AppVersionData {
    var version: String = ""
    var downUrl: String = ""
    var descript: String = ""
    var isUpdate: Int = 0
}
