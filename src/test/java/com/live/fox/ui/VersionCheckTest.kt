/*
 * Runs the app's startup version check against a local server whose seed offers a chosen version,
 * then checks whether an update download begins. checkAgainst rewrites the version in the seed
 * file, starts the server and points the app's base URL property at it. It then clears the shared
 * UpdateState flags, launches MainActivity and waits until the check reports it has finished. stop
 * removes the property and shuts the server after every test.
 */
package com.live.fox.ui

import com.azhon.appupdate.manager.DownloadManager
import config.CoroutineUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.AppServer
import testing.waitFor
import update.UpdateState

/** The app is 1.2.0 (manifest); the server offers the version its seed is given. */
@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {
    private var server: AppServer? = null

    private fun checkAgainst(version: String) {
        // Only the exact text "version": "1.2.0" is replaced. If the seed's spacing differs, the
        // seed passes through unchanged and the server offers 1.2.0.
        val seed = File("stubs/server/seed.json").readText().replace("\"version\": \"1.2.0\"", "\"version\": \"$version\"")
        server = AppServer.start(0, seed.reader())
        System.setProperty(CoroutineUtils.BASE_URL_PROPERTY, server!!.baseUrl)
        // UpdateState is process-wide, so both flags are reset before the activity starts.
        // Otherwise a previous test's true values would satisfy the wait and the assertions at
        // once.
        UpdateState.versionChecked = false
        UpdateState.updateStarted = false
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { UpdateState.versionChecked }
    }

    @After
    fun stop() {
        System.clearProperty(CoroutineUtils.BASE_URL_PROPERTY)
        server?.stop()
    }

    @Test
    fun newerVersionIsDownloaded() {
        // 1.10.0 must count as newer than 1.2.0. That holds only when versions are compared part
        // by part as numbers (10 > 2), since as strings "1.10.0" sorts before "1.2.0".
        checkAgainst("1.10.0")
        assertTrue(UpdateState.updateStarted)
        val manager = DownloadManager.getInstance()!!
        assertTrue(manager.downloadRequested)
        assertEquals("1.10.0", manager.builder.apkVersionName)
    }

    @Test
    fun taggedVersionIsComparedByItsNumbers() {
        checkAgainst("1.2.1-beta")
        assertTrue(UpdateState.updateStarted)
    }

    @Test
    fun equalVersionIsNotOffered() {
        checkAgainst("1.2.0")
        assertFalse(UpdateState.updateStarted)
    }
}
