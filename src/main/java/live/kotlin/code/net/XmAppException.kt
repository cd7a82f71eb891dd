/*
 * The XmError form takes its code from the key and its message and log from the cause. A null
 * cause gives a null message and an empty log.
 */
package live.kotlin.code.net

/**
 * A failed request: the server's code and message, or the local error that stopped it.
 */
class XmAppException(
    val errCode: String,
    val errorMsg: String?,
    val errorLog: String,
) : Exception(errorMsg) {

    constructor(error: XmError, cause: Throwable?) : this(error.key, cause?.message, cause?.toString() ?: "")
}
