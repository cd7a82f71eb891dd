// Stand-in for the Engine library's application holder (com.drake.engine.base): the Application,
// recorded by the first EngineActivity created or EngineFragment attached.
package com.drake.engine.base

import android.app.Application

object EngineApp {

    internal var app: Application? = null

    @JvmStatic
    fun get(): Application =
        app ?: throw IllegalStateException("No EngineActivity or EngineFragment has started yet")
}
