/*
 * Codes are compared as strings with a reply's code; messagePost routes the two token codes and
 * the IP code to BaseViewModel.
 */
package live.kotlin.code.net

/**
 * Reply codes the app handles itself. key is the code the server sends; value reads the same code.
 */
enum class XmError(val key: String) {
    TOKEN_ERROR("1001"),
    TOKEN_ERROR1("1002"),
    ACCOUNT_RISK_INVALID_IP("1003"),
    SMS_Xm_ERROR("1004"),
    NEW_DEVICE("1005");

    val value: String get() = key
}
