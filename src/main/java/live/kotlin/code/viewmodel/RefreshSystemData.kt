/*
 * Assigning the current value back to itself makes observers receive the same list again, or null
 * if no list was ever set.
 */
package live.kotlin.code.viewmodel

internal fun MessageViewModel.refreshSystemData() {
  bindSystemData.value = bindSystemData.value
}
