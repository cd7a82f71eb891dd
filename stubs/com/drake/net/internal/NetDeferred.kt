// Stand-in for the Net library (com.drake.net): the Deferred that Post/Get return.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

/** Wraps the request's Deferred; await() gives its result or throws its error. */
class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred {
    override suspend fun await(): M = deferred.await()
}
