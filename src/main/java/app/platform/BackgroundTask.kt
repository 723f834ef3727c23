package app.platform

import android.view.View
import android.view.ViewGroup
import com.deluxecoders.betania.MainActivity
import com.google.firebase.FirebaseApp
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import java.io.File

/**
 * Runnable that runs one of several tasks, picked by [kind], on the three stored values.
 */
class BackgroundTask : Runnable {

    /**
     * Picks the branch in run. Each branch casts target, argument and extra to its own types, so
     * the values must match the kind or run throws ClassCastException.
     */
    val kind: Int

    val target: Any?

    val argument: Any?

    val extra: Any?

    /** Told the outcome of scheduling in kind 3: null on success, else the failure. */
    private val callback: H.c_2?

    constructor(scheduler: f1.b_2, context: a1.k_2, callback: H.c_2, event: a1.j_2) {
        // This constructor always builds kind 3, storing scheduler, context, event and callback
        // where branch 3 reads them.
        this.kind = 3
        this.callback = callback
        this.target = scheduler
        this.argument = context
        this.extra = event
    }

    /**
     * The caller must supply values matching the casts in the branch for kind.
     */
    constructor(target: Any?, argument: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.callback = null
        this.target = target
        this.argument = argument
        this.extra = extra
    }

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val path = argument as String
                val result = extra as MethodChannel.Result
                // installApk blocks this background thread. Success is posted through ResultTask
                // and failure through DispatchTask mode 0, so result is answered exactly once and
                // on the UI thread.
                try {
                    activity.installApk(File(path))
                    activity.runOnUiThread(ResultTask(result, 0))
                } catch (e: Exception) {
                    activity.runOnUiThread(DispatchTask(0, result, e))
                }
            }
            1 -> {
                val container = target as ViewGroup
                val effect = extra as androidx.fragment.app.e_2
                container.endViewTransition(argument as View?)
                effect.c.a.c(effect)
            }
            2 -> {
                val effect = extra as androidx.fragment.app.n_2
                val inFragment = (target as androidx.fragment.app.C0_2).c
                val outFragment = (argument as androidx.fragment.app.C0_2).c
                if (effect.o) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            3 -> {
                val context = argument as a1.k_2
                val backendName = context.a
                val event = extra as a1.j_2
                val scheduler = target as f1.b_2
                val logger = f1.b_2.f
                // Lookup and scheduling failures are logged and handed to the callback, so this
                // thread never ends with an exception from here.
                try {
                    val backend = scheduler.c.a(backendName)
                    // An unknown backend name drops the event after a warning.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback?.a(IllegalArgumentException(message))
                    } else {
                        val decorated = (backend as Y0.c_2).a(event)
                        val action = f1.a_2(scheduler, context, decorated, 0)
                        scheduler.e.g(action)
                        callback?.a(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback?.a(e)
                }
            }
            4 -> {
                val channel = (target as f2.b_2).f
                // argument is the Dart method name and extra its arguments.
                channel.invokeMethod(argument as String?, extra)
            }
            5 -> {
                FlutterFirebaseCorePlugin.j(
                    target as FlutterFirebaseCorePlugin?,
                    argument as FirebaseApp?,
                    extra as F1.j_2?
                )
            }
            else -> {
                FlutterFirebaseMessagingPlugin.m(
                    target as FlutterFirebaseMessagingPlugin?,
                    argument as Map<*, *>?,
                    extra as F1.j_2?
                )
            }
        }
    }
}
