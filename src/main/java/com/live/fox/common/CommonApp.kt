/*
 * The Application. At start it publishes itself through several static slots, builds the main tab
 * list, adds the common headers to every Net request, and tracks live activities. The same object
 * is reachable as app, instance, holder and through AppContextHolder, and all of these are set
 * first in onCreate. Code that reads them before onCreate finds them empty or uninitialized.
 * currentActivity follows the last resumed activity, while ActivityUtils.activities keeps every
 * created activity until it is destroyed.
 */
package com.live.fox.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.content.Context
import app.AppContextHolder
import com.live.fox.R
import com.live.fox.data.entity.xusdt.TabBean
import com.drake.net.NetConfig
import com.drake.net.interceptor.RequestInterceptor
import http.HeaderManager
import floatwindow.FloatWindowManager
import com.live.fox.utils.ActivityUtils
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

class CommonApp : Application() {

    val floatWindowManager = FloatWindowManager()

    override fun onCreate() {
        super.onCreate()
        // These assignments come first, so the rest of onCreate and any later caller can reach the
        // app.
        app = this
        instance = this
        holder.set(this)
        AppContextHolder.init(this)
        // The main screen's tabs, in order (it shows the first four).
        tabList = listOf(
            TabBean("home", getString(R.string.tab_home)),
            TabBean("live", getString(R.string.tab_live)),
            TabBean("game", getString(R.string.tab_game)),
            TabBean("my", getString(R.string.tab_my), systemConfigTagList = listOf(
                TabBean("myOne", "", systemConfigTagList = listOf(TabBean("follow", ""), TabBean("fans", ""))),
            )),
            TabBean("activity", getString(R.string.tab_activity)),
        )
        // The index is found by code, not position, so it stays right if the tabs are reordered.
        // With the list above it is 3, and it would be -1 if no tab had the code "my".
        mineTabIndex = tabList.indexOfFirst { it.code == "my" }
        // Runs for every Net request and calls HeaderManager.headers() each time, so header values
        // are read fresh rather than fixed at start.
        NetConfig.requestInterceptor = RequestInterceptor { request ->
            HeaderManager.headers().forEach { (name, value) -> request.addHeader(name, value) }
        }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Only a resume moves these, so a paused screen stays current until another screen
                // resumes.
                currentActivity = WeakReference(activity)
                AppContextHolder.setTopActivity(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Paired with the removal on destroy, so the list holds exactly the activities not
                // yet destroyed.
                ActivityUtils.activities.add(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                ActivityUtils.activities.remove(activity)
            }
        })
    }

    /** Makes [activity] the screen in front ([isLive]: whether it is a live room). */
    fun setActivity(activity: Activity, isLive: Boolean) {
        // Sets only currentActivity and leaves AppContextHolder's top activity as it was.
        currentActivity = WeakReference(activity)
    }

    companion object {
        /**
         * lateinit, so reading it before onCreate throws. appContext reads it too, so it throws as
         * well.
         */
        @JvmStatic
        lateinit var app: CommonApp

        /** The running app, for callers that reach it through holder.get(). */
        @JvmStatic
        val holder = AtomicReference<CommonApp>()

        @JvmStatic
        val appContext: Context get() = app

        /**
         * Null until onCreate, whereas app throws instead.
         */
        @JvmStatic
        var instance: CommonApp? = null

        /** The screen in front, relaunched on back when needRestart is set. */
        @JvmField
        var currentActivity: WeakReference<Activity>? = null

        @JvmStatic
        var needRestart = false

        /** The main screen's tabs (set from the app's config at start). */
        @JvmStatic
        var tabList: List<TabBean> = emptyList()

        /** Where the game tab is among the main screen's tabs, and the profile tab in tabList (set by the main screen; the profile tab also at start). */
        @JvmStatic
        var gameTabIndex = 0

        @JvmStatic
        var mineTabIndex = 0

        /** Set to have the main screen close as soon as it opens. */
        @JvmStatic
        var finishMainOnCreate = false
    }
}
