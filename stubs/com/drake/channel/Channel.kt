// Stand-in for the Channel library (com.drake.channel): an in-app event bus over a SharedFlow.
package com.drake.channel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** An event with its optional tag. */
class ChannelEvent<T>(val event: T, val tag: String?)

/** Every event sent; receivers collect it. */
@PublishedApi
internal val channelFlow = MutableSharedFlow<ChannelEvent<Any>>(extraBufferCapacity = 64)

/** Sends [event] to every receiver now listening (with none, it is dropped). */
fun sendEvent(event: Any, tag: String? = null) {
    channelFlow.tryEmit(ChannelEvent(event, tag))
}

/** Runs [block] for each event of type [T] sent (with one of [tags], if any) until the owner is destroyed. */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    noinline block: suspend CoroutineScope.(event: T) -> Unit,
): Job = lifecycleScope.launch {
    channelFlow.collect { if (it.event is T && (tags.isEmpty() || it.tag in tags)) block(it.event as T) }
}
