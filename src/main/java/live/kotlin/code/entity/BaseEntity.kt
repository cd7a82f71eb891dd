package live.kotlin.code.entity

/**
 * The server's reply: code "0" is success, msg a readable text, data the payload.
 */
data class BaseEntity<T>(
    val code: String? = null,
    val msg: String? = null,
    val data: T? = null,
)
