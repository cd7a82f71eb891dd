/*
 * The defaults are not cancelable, the box colour left as is (0), and the shade on.
 */
package loading

/** How the loading view looks: whether a tap outside closes it, its colour and its shade. */
class LoadingConfig {
    var cancelable: Boolean = false
    var bgColor: Int = 0
    var shadow: Boolean = true
}
