/*
 * Answers Flutter method calls on behalf of the activity, with mode choosing which set of method
 * names is served. Unknown names get notImplemented. Each call is answered before onMethodCall
 * returns, except an install that has a path. That call hands its result to a new thread running
 * BackgroundTask kind 0, whose outcome is later sent from the UI thread.
 */
package app.platform

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import com.deluxecoders.betania.MainActivity
import com.google.firebase.installations.a_2
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Handles the platform method channels; [mode] selects the channel:
 * 0 for boot and clock queries, 1 for APK installation, anything else for screen control.
 */
class PlatformMethodHandler(
    val activity: MainActivity,
    val mode: Int
) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (mode) {
            0 -> when (call.method) {
                "bootId" -> {
                    // If reading the boot count throws, for example because the setting is absent,
                    // the answer is null instead of an error.
                    val id = try {
                        Settings.Global.getInt(
                            activity.contentResolver,
                            Settings.Global.BOOT_COUNT
                        ).toString()
                    } catch (e: Exception) {
                        null
                    }
                    result.success(id)
                }
                "elapsedRealtimeMs",
                "sinceBootMs" -> result.success(SystemClock.elapsedRealtime())
                else -> result.notImplemented()
            }
            1 -> when (call.method) {
                "canInstall" ->
                    result.success(activity.packageManager.canRequestPackageInstalls())

                "openInstallSettings" -> {
                    // A failure to open the settings screen is reported as success(false), not as
                    // a channel error.
                    try {
                        val intent = Intent(
                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:${activity.packageName}")
                        )
                        activity.startActivity(intent)
                        result.success(true)
                    } catch (e: Exception) {
                        result.success(false)
                    }
                }

                "install" -> {
                    val path = call.argument<String>("path")
                    // The early return means no thread is started and the result is answered only
                    // once.
                    if (path == null) {
                        result.error("args", "Falta path", null)
                        return
                    }
                    // The result is not answered here; BackgroundTask kind 0 answers it later on
                    // the UI thread, with success or a DispatchTask mode 0 error.
                    Thread(BackgroundTask(activity, path, result, 0)).start()
                }

                else -> result.notImplemented()
            }
            else -> {
                if (call.method == "setKeepScreenOn") {
                    // Any argument that is null or not a Boolean, such as the string "true", is
                    // treated as false.
                    val on = call.arguments as? Boolean ?: false
                    // The result is answered right away, without waiting for the posted runnable
                    // to run on the UI thread.
                    activity.runOnUiThread(a_2(on, activity))
                    result.success(null)
                } else {
                    result.notImplemented()
                }
            }
        }
    }
}
