/*
 * Plays Dart calls from a text file against a MainActivity built by Robolectric and prints each
 * reply. The other tests also use call and argument to reach a channel's handler directly.
 */
package com.deluxecoders.betania

import android.os.Looper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The app's start (see the README): Robolectric builds MainActivity, then each line of -Dcalls plays a Dart call. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The file path comes from the calls system property. Each line is split on spaces into a
        // channel, a method and an optional argument. Further words are ignored, and lines with
        // fewer than two words are skipped.
        File(System.getProperty("calls")).forEachLine { line ->
            val words = line.split(" ").filter { it.isNotEmpty() }
            if (words.size >= 2) println("$line -> " + call(activity, words[0], words[1], words.getOrNull(2)?.let(::argument)))
        }
    }

    companion object {
        /** `key=value` becomes a one-entry Map, `true`/`false` a Boolean; anything else stays text. */
        fun argument(word: String): Any = when {
            "=" in word -> word.split("=", limit = 2).let { mapOf(it[0] to it[1]) }
            // Only the exact lower-case true and false become Booleans, so True stays text.
            word == "true" || word == "false" -> word.toBoolean()
            else -> word
        }

        /** Sends a call through the engine's messenger and idles the main looper until it is answered. */
        fun call(activity: MainActivity, channel: String, method: String, argument: Any?): String {
            var reply: String? = null
            val result = object : MethodChannel.Result {
                override fun success(result: Any?) { reply = "success $result" }
                override fun error(code: String, message: String?, details: Any?) { reply = "error $code $message" }
                override fun notImplemented() { reply = "notImplemented" }
            }
            // Goes straight to the handler the channel registered. An unregistered channel name
            // throws NullPointerException.
            activity.flutterEngine!!.dartExecutor.handlers[channel]!!.onMethodCall(MethodCall(method, argument), result)
            // Each pass sleeps 10 ms before idling. There is no timeout, so a handler that never
            // answers leaves this loop spinning.
            while (reply == null) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return reply!!
        }
    }
}
