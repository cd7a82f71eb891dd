/*
 * The same model string as DeviceUtils.getModel, under another name.
 */
package device

object DpUtils {
    @JvmStatic
    fun getModel(): String = DeviceUtils.getModel()
}
