package com.live.fox.common

import android.app.Application
import app.AppContextHolder

class CommonApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        AppContextHolder.init(this)
    }

    companion object {
        @JvmStatic
        lateinit var app: CommonApp
    }
}
