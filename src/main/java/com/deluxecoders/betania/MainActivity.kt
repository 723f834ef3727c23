/*
 * Hosts the Flutter engine. On engine setup it binds three named method channels to
 * PlatformMethodHandler instances, each given this activity and its own number: 0, 1 or 2.
 * installApk streams an APK into a new PackageInstaller session and commits it. The outcome comes
 * back later as a broadcast to this app, not as a return value.
 */
package com.deluxecoders.betania

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import app.platform.PlatformMethodHandler
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import java.io.File

class MainActivity : FlutterActivity() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor
        MethodChannel(messenger, CLOCK_CHANNEL).setMethodCallHandler(PlatformMethodHandler(this, 0))
        MethodChannel(messenger, INSTALL_CHANNEL).setMethodCallHandler(PlatformMethodHandler(this, 1))
        MethodChannel(messenger, SCREEN_CHANNEL).setMethodCallHandler(PlatformMethodHandler(this, 2))
    }

    /**
     * Copies [apk] into a new PackageInstaller session and commits it. Blocks while copying and
     * throws when the file can't be read or the session fails.
     */
    fun installApk(apk: File) {
        apk.inputStream().use { input ->
            val installer = packageManager.packageInstaller
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            // The session id is also the PendingIntent request code below, so each session gets
            // its own PendingIntent instead of sharing and overwriting one.
            val sessionId = installer.createSession(params)
            installer.openSession(sessionId).use { session ->
                session.openWrite(apk.name, 0, apk.length()).use { output ->
                    input.copyTo(output)
                    // fsync makes the copied bytes durable before the session is committed.
                    session.fsync(output)
                }
                // setPackage limits the status broadcast to this app.
                val status = Intent("$packageName.INSTALL_STATUS").setPackage(packageName)
                // FLAG_MUTABLE lets the installer add its status extras to the intent when it
                // fires.
                val sender = PendingIntent.getBroadcast(this, sessionId, status, PendingIntent.FLAG_MUTABLE)
                session.commit(sender.intentSender)
            }
        }
    }

    companion object {
        const val CLOCK_CHANNEL = "app/clock"
        const val INSTALL_CHANNEL = "app/install"
        const val SCREEN_CHANNEL = "app/screen"
    }
}
