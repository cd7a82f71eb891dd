/*
 * Starts a coroutine in the view model's viewModelScope, so the request is cancelled when the view
 * model is cleared; the returned Job allows earlier cancellation.
 */
package net

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import live.kotlin.code.base.BaseViewModel

/** Runs a request of the view model in its scope, on the main thread; network calls suspend off it. */
fun BaseViewModel.launchRequest(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

object NetRequestUtils {
    @JvmStatic
    fun launchRequest(vm: BaseViewModel, block: suspend CoroutineScope.() -> Unit): Job = vm.launchRequest(block)
}
