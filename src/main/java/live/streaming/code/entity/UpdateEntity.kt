/*
 * Non-data class, so instances compare by identity, not by field values.
 */
package live.streaming.code.entity

class UpdateEntity(
    val version: String,
    val updateDes: String,
    val apkUrl: String,
    val isForce: Boolean,
)
