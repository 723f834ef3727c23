/*
 * Robolectric tests that build MainActivity and call each of its three channels through
 * StartApp.call. They check the reply strings and the side effects on settings, started
 * activities, broadcasts and window flags.
 */
package com.deluxecoders.betania

import android.os.SystemClock
import android.provider.Settings
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import com.deluxecoders.betania.StartApp.Companion.call
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun clockChannelAnswersBootCountAndTimeSinceBoot() {
        // While BOOT_COUNT is unset, bootId answers null; once it is set to 7, bootId answers 7.
        assertEquals("success null", call(activity, "app/clock", "bootId", null))
        Settings.Global.putInt(activity.contentResolver, Settings.Global.BOOT_COUNT, 7)
        assertEquals("success 7", call(activity, "app/clock", "bootId", null))
        // The expected value is read after the call, so this holds only while the clock stays
        // still between the two readings.
        assertEquals("success ${SystemClock.elapsedRealtime()}", call(activity, "app/clock", "sinceBootMs", null))
        assertEquals("notImplemented", call(activity, "app/clock", "uptime", null))
    }

    @Test
    fun installChannelChecksOpensSettingsAndCommitsTheFile() {
        // Makes canRequestPackageInstalls report true, which is what canInstall answers.
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        assertEquals("success true", call(activity, "app/install", "canInstall", null))
        assertEquals("success true", call(activity, "app/install", "openInstallSettings", null))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started.action)
        assertEquals("package:com.deluxecoders.betania", started.dataString)

        // Any bytes will do here, because the test checks only the reply and the status broadcast.
        val apk = File.createTempFile("app", ".apk").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertEquals("success null", call(activity, "app/install", "install", mapOf("path" to apk.path)))
        // The committed session reports through the status intent.
        val status = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last()
        assertEquals("com.deluxecoders.betania.INSTALL_STATUS", status.action)
    }

    @Test
    fun installAnswersErrorsForAMissingPathOrFile() {
        // With no argument map the answer has code args. A path to a missing file gives code
        // install with the open error's message.
        assertEquals("error args Falta path", call(activity, "app/install", "install", null))
        assertEquals(
            "error install /missing.apk (No such file or directory)",
            call(activity, "app/install", "install", mapOf("path" to "/missing.apk"))
        )
    }

    @Test
    fun screenChannelSetsAndClearsKeepScreenOn() {
        assertEquals("success null", call(activity, "app/screen", "setKeepScreenOn", true))
        // The mask isolates the flag bit from the window's other flags.
        assertEquals(FLAG_KEEP_SCREEN_ON, activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON)
        call(activity, "app/screen", "setKeepScreenOn", false)
        assertEquals(0, activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON)
        // A method the channel doesn't know answers notImplemented.
        assertEquals("notImplemented", call(activity, "app/screen", "brightness", null))
    }
}
