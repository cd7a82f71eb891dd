// Stand-in for the Channel library (com.drake.channel): an in-app event bus over a SharedFlow.
// Only the sending side is written: nothing in the app receives yet.
package com.drake.channel

import kotlinx.coroutines.flow.MutableSharedFlow

/** An event with its optional tag. */
class ChannelEvent<T>(val event: T, val tag: String?)

/** Every event sent; receivers would collect it. */
private val channelFlow = MutableSharedFlow<ChannelEvent<Any>>(extraBufferCapacity = 64)

/** Sends [event] to every receiver now listening (none yet: it is then dropped). */
fun sendEvent(event: Any, tag: String? = null) {
    channelFlow.tryEmit(ChannelEvent(event, tag))
}
