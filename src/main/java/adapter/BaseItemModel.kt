/*
 * Row models override these defaults: view type 0, and a fresh empty list of click ids on every
 * call.
 */
package adapter

/** A row's model: its view type and the ids of its views that take clicks. */
open class BaseItemModel {
    open fun getItemType(): Int = 0

    open fun getClickViewIds(): ArrayList<Int> = ArrayList()
}
