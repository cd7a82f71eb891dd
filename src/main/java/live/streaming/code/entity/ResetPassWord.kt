/*
 * Groups content, old, new and confirmed passwords with two integer type codes.
 */
package live.streaming.code.entity

data class ResetPassWord(
    val content: String,
    val oldPassword: String,//旧密码
    val newPassword: String,//新密码
    val newConfirmPassword: String,//确认新密码
    val type: Int,
    val passwordType: Int,
)
