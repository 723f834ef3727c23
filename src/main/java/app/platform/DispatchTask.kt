/*
 * Runs one branch chosen by mode, casting target and payload to the types that branch expects, so
 * a mismatched pair throws ClassCastException. Modes 0 to 18 each have their own branch, and any
 * other value falls to the last one. Most branches hand a value to a result or listener object.
 * Mode 0 reports the install failure that BackgroundTask kind 0 posts to the UI thread. Mode 1
 * keeps its thread in a loop until the thread object says to stop, and mode 17 changes a shared
 * registry while holding its lock.
 */
package app.platform

import android.app.job.JobParameters
import android.graphics.Typeface
import android.media.MediaFormat
import android.print.PrintJobInfo
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.FirebaseApp
import es.antonborri.home_widget.HomeWidgetBackgroundService
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import java.util.concurrent.CountDownLatch

/**
 * Runnable that runs one of several tasks, picked by [mode], on [target] and [payload].
 */
class DispatchTask(val mode: Int, val target: Any?, val payload: Any?) :
    Runnable {
    override fun run() {
        when (mode) {
            // The error code is "install", the message is the exception's message, and no details
            // are sent.
            0 -> (target as MethodChannel.Result).error("install", (payload as Exception).message, null)
            1 -> {
                val thread = target as b2.e_2
                val callback = thread.b
                // The latch is counted down once after setup succeeds and again in finally, so a
                // waiter is released even when setup throws. Counting down a latch already at zero
                // has no effect.
                val latch = payload as CountDownLatch
                try {
                    val config = thread.c()
                    val context = thread.a
                    val sinkInfo = config.y(context, thread)
                    val writer = sinkInfo.e as Z1.a_2?
                    val format = sinkInfo.f as MediaFormat?
                    val recorder = V1.c_2(context, format)
                    // The reader is stored in thread.c before recording starts, and the loop below
                    // reads from it there.
                    thread.c = recorder
                    recorder.a.startRecording()
                    thread.d = writer
                    // If sinkInfo.e is null, this throws a NullPointerException, which the catch
                    // below passes to callback.g.
                    writer!!.c()
                    thread.b()
                    latch.countDown()
                    // Read and hand on audio until the thread stops; while paused, wait for resume.
                    while (thread.a()) {
                        // When a writer is set and flag f is true, the loop reports PAUSE and
                        // blocks in g.acquire() instead of reading. Otherwise it reads a chunk and
                        // passes it to the writer.
                        if (thread.d == null || !thread.f.get()) {
                            val chunk = thread.c!!.a()
                            // Empty chunks are skipped, so the writer never receives a zero-length
                            // array.
                            if (chunk.size == 0) continue
                            thread.d!!.a(chunk)
                        } else {
                            callback.a.a(V1.e_2.PAUSE)
                            thread.g.acquire()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, from setup or from the loop, ends the task and goes to
                    // callback.g.
                    callback.g(e)
                } finally {
                    latch.countDown()
                    // thread.d() runs on every exit path, and only after the latch has been
                    // released.
                    thread.d()
                }
            }
            2 -> (target as c2.a_2).e?.success(payload as ByteArray?)
            3 -> (target as c2.b_2).e?.success((payload as V1.e_2).e)
            // Sends error code "-1" with the exception's message, and passes the exception itself
            // as the details.
            4 -> (target as c2.b_2).e?.error("-1", (payload as Exception).message, payload)
            5 -> {
                val componentActivity: e.k_2 = target as androidx.fragment.app.M_2
                val onBackPressedCallback = payload as e.u?
                componentActivity.lifecycle.a(H.k_2(1, onBackPressedCallback, componentActivity))
            }
            6 -> HomeWidgetBackgroundService.a(target as HomeWidgetBackgroundService?, payload as List<*>?)
            // Passing false tells JobScheduler that this job does not need to be rescheduled.
            7 -> (target as JobInfoSchedulerService).jobFinished(payload as JobParameters?, false)
            8 -> {
                val printer = target as g3.h_2
                val printJob = printer.c
                // A missing print job counts as failed. Completed reports true, while canceled and
                // failed report false, and only failed carries a message. Each of these three
                // states clears blockingPrintActive[0]. Any other state, such as queued or
                // started, reports nothing and leaves the flag unchanged.
                val state = if (printJob == null) PrintJobInfo.STATE_FAILED else printJob.info.state
                val blockingPrintActive = payload as BooleanArray
                val result = printer.b
                if (state == PrintJobInfo.STATE_COMPLETED) {
                    result.a(printer, true, null)
                    blockingPrintActive[0] = false
                } else if (state == PrintJobInfo.STATE_CANCELED) {
                    result.a(printer, false, null)
                    blockingPrintActive[0] = false
                } else if (state == PrintJobInfo.STATE_FAILED) {
                    result.a(printer, false, "Unable to print")
                    blockingPrintActive[0] = false
                }
            }
            9 -> {
                val printer = target as g3.h_2
                // Reports true only when a job exists and has completed, together with the
                // exception's message.
                val isComplete = printer.c != null && printer.c!!.isCompleted
                val result = printer.b
                val message = (payload as Exception).message
                result.a(printer, isComplete, message)
            }
            10 -> {
                val plugin = target as f2.b_2
                val event = payload as h2.h_2
                // Sends the event's four fields under fixed keys with the method name "onEvent".
                plugin.c(mapOf(
                    Pair(
                        "channelName",
                        event.a()
                    ),
                    Pair(
                        "eventName",
                        event.c()
                    ),
                    Pair(
                        "userId",
                        event.d()
                    ),
                    Pair(
                        "data",
                        event.b()
                    )
                ), "onEvent")
            }
            11 -> {
                val plugin = (target as i2.a_2).i
                val error = payload as g2.a_2
                plugin.c(mapOf(
                    Pair(
                        "message",
                        error.message
                    ),
                    Pair("error", error.toString())
                ), "onSubscriptionError")
            }
            12 -> FlutterFirebaseCorePlugin.k(payload as F1.j_2?, target as String?)
            13 -> FlutterFirebasePluginRegistry.b(target as FirebaseApp?, payload as F1.j_2?)
            14 -> (target as j2.a_2).a(payload as j2.c_2?)
            15 -> (target as k2.f_2).d(
                "An exception was thrown by the websocket",
                null,
                payload as Exception?
            )
            16 -> {
                val tracker = target as r2.g_2
                val snapshot = payload as r2.f_2
                // The order matters: snapshot.b runs first, then the snapshot is stored in
                // tracker.f, and only then does tracker.e run.
                snapshot.b.run()
                tracker.f = snapshot
                tracker.e.run()
            }
            17 -> {
                val registry = target as r2.i_2
                val current = payload as r2.g_2
                // Everything inside holds the registry's lock, so the moves between f, e and g
                // happen as one step for other code that locks the same registry.
                synchronized(registry) {
                    // previous is a copy taken before current is added, so the loop at the end
                    // visits only the earlier members.
                    val previous = HashSet(registry.e)
                    registry.f.remove(current)
                    registry.e.add(current)
                    val snapshot = current.f
                    val holder = snapshot?.a
                    // The key current.f?.a() is removed from g only when that key is non-null and
                    // either the holder a is null or holder.f's k() returns false.
                    if (snapshot == null || holder == null || !(holder.f as r2.e_2).k()) {
                        if (current.f?.a() != null) {
                            registry.g.remove(current.f?.a())
                        }
                    }
                    // registry.e is called for current first, then for each earlier member.
                    registry.e(current)
                    for (item in previous) registry.e(item)
                }
            }
            18 -> (target as t2.b_2).f.success(payload as ArrayList<*>?)
            else -> (target as l1.q_2).b(payload as Typeface?)
        }
    }
}
