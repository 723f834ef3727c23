/*
 * Robolectric tests that run DispatchTask directly with mode numbers and stub targets, then record
 * what reaches Dart. Event-sink calls land in got, and method calls sent on the stub messenger are
 * read back through sent. Each test pins down one group of modes, including the cases of a null
 * target or a missing job.
 */
package app.platform

import android.print.IPrintManager
import android.print.PrintJob
import android.print.PrintJobId
import android.print.PrintJobInfo
import android.print.PrintManager
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    private val context = RuntimeEnvironment.getApplication()
    private val got = ArrayList<Any?>()
    /**
     * Mirrors an EventSink into a list: events go in as they are, and errors go in as "error code
     * message" with the details dropped.
     */
    private val sink = object : EventChannel.EventSink {
        override fun success(event: Any?) { got.add(event) }
        override fun error(code: String, message: String?, details: Any?) { got.add("error $code $message") }
    }
    private val messenger = BinaryMessenger()
    /**
     * Formats each recorded call as "method arguments" using toString, so a Map prints as
     * {key=value, ...}.
     */
    private val sent get() = messenger.sent.map { "${it.second.method} ${it.second.arguments}" }

    @Test
    fun mode1WritesWhatIsReadUntilPausedThenCleansUpOrReportsASetupFailure() {
        val states = c2.b_2()
        val file = File.createTempFile("rec", ".pcm")
        val thread = b2.e_2(context, b2.Callback(states), b2.Config(file, 16000, 1))
        // On PAUSE the thread is told to stop and let out of its wait.
        states.e = object : EventChannel.EventSink by sink {
            override fun success(event: Any?) {
                sink.success(event)
                if (event == 0) {
                    thread.running.set(false)
                    thread.g.release()
                }
            }
        }
        // Three reads give two bytes, then nothing, then one byte. The empty read writes nothing,
        // so the file ends up holding 1, 2, 3.
        val reads = ArrayDeque(listOf(byteArrayOf(1, 2), byteArrayOf(), byteArrayOf(3)))
        val source = object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // When the reads run out, the source sets the thread's f flag and returns 0. The
                // test then expects PAUSE, which ends the loop.
                val next = reads.removeFirstOrNull() ?: return 0.also { thread.f.set(true) }
                next.copyInto(data, offset)
                return next.size
            }
        }
        ShadowAudioRecord.setSourceProvider { source }
        val latch = CountDownLatch(1)
        DispatchTask(1, thread, latch).run()
        assertArrayEquals(byteArrayOf(1, 2, 3), file.readBytes())
        // The events arrive in this order: RECORD (1), PAUSE (0), STOP (2).
        assertEquals(listOf(1, 0, 2), got)

        got.clear()
        // The folder in this path doesn't exist, so the writer's FileOutputStream throws when it
        // opens the file.
        val broken = b2.e_2(context, b2.Callback(states), b2.Config(File("/missing/rec.pcm"), 16000, 1))
        val brokenLatch = CountDownLatch(1)
        DispatchTask(1, broken, brokenLatch).run()
        // The open failure arrives as an error with code -1 and the exception's message, and STOP
        // still follows.
        assertEquals(listOf("error -1 /missing/rec.pcm (No such file or directory)", 2), got)
        // Both runs count down their latch, whether they fail or not.
        assertEquals(0L, latch.count + brokenLatch.count)
    }

    @Test
    fun modes2To4AnswerTheSinkAndSkipAMissingOne() {
        val bytes = byteArrayOf(1)
        // No sink is set yet, so this call records nothing.
        DispatchTask(2, c2.a_2(), bytes).run()
        DispatchTask(2, c2.a_2().apply { e = sink }, bytes).run()
        // Mode 3 sends the state's e number, which is 1 for RECORD.
        DispatchTask(3, c2.b_2().apply { e = sink }, V1.e_2.RECORD).run()
        DispatchTask(4, c2.b_2().apply { e = sink }, Exception("boom")).run()
        assertEquals(listOf(bytes, 1, "error -1 boom"), got)
    }

    @Test
    fun modes8And9AnswerOnlyEndedPrintJobs() {
        val printer = g3.h_2(g3.PrintResult(MethodChannel(messenger, "printing")))
        val active = booleanArrayOf(true)
        val states = listOf(PrintJobInfo.STATE_COMPLETED, PrintJobInfo.STATE_CANCELED, PrintJobInfo.STATE_FAILED, null, PrintJobInfo.STATE_STARTED)
        val flags = states.map { state ->
            printer.c = state?.let(::job)
            active[0] = true
            // The flag is reset to true each round, so flags shows only what mode 8 changed.
            DispatchTask(8, printer, active).run()
            active[0]
        }
        // A completed, canceled or failed job, or no job at all, clears the flag. A started job
        // leaves the flag set and sends nothing.
        assertEquals(listOf(false, false, false, false, true), flags)
        printer.c = job(PrintJobInfo.STATE_COMPLETED)
        DispatchTask(9, printer, Exception("jammed")).run()
        printer.c = null
        DispatchTask(9, printer, Exception("no job")).run()
        // Mode 8 reports completed only for a completed job. A failed job or no job gives "Unable
        // to print", while a canceled job gives no error. Mode 9 passes its exception's message as
        // the error.
        val answers = listOf("true, error=null", "false, error=null", "false, error=Unable to print", "false, error=Unable to print", "true, error=jammed", "false, error=no job")
        assertEquals(answers.map { "onCompleted {completed=$it}" }, sent)
    }

    private fun job(state: Int): PrintJob {
        val info = PrintJobInfo().apply { setState(state) }
        // Every call on this IPrintManager proxy returns info, so the PrintJob always reports the
        // state set here.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IPrintManager::class.java)) { _, _, _ -> info }
        return PrintManager(context, service as IPrintManager, 0, 0).getPrintJob(PrintJobId())
    }

    @Test
    fun modes10And11SendTheEventAndTheErrorToDart() {
        val plugin = f2.b_2(MethodChannel(messenger, "events"))
        DispatchTask(10, plugin, h2.h_2("news", "posted", "u1", "{}")).run()
        DispatchTask(11, i2.a_2(plugin), g2.a_2("denied")).run()
        val event = "onEvent {channelName=news, eventName=posted, userId=u1, data={}}"
        // The error value is the exception's toString, which is the class name followed by the
        // message.
        assertEquals(listOf(event, "onSubscriptionError {message=denied, error=g2.a_2: denied}"), sent)
    }

    @Test
    fun modes16And17InstallTheSnapshotThenMoveAndRefreshTrackers() {
        val order = ArrayList<String>()
        // lateinit lets the tracker's runnable read current, which is assigned only after the
        // lambda is built.
        lateinit var current: r2.g_2
        current = r2.g_2 { order.add("refresh ${current.f?.a()}") }
        DispatchTask(16, current, r2.f_2(null, { order.add("snapshot ${current.f?.a()}") }, "k")).run()
        // The snapshot's runnable runs before the tracker holds the snapshot, so the key is null.
        // The refresh runs afterwards, so the key is k.
        assertEquals(listOf("snapshot null", "refresh k"), order)

        val registry = r2.i_2()
        val other = r2.g_2 { order.add("other") }
        registry.e.add(other)
        registry.f.add(current)
        registry.g["k"] = current
        order.clear()
        DispatchTask(17, registry, current).run()
        // Mode 17 moves current from f into e, runs the trackers in e, and drops the key because
        // its snapshot has no holder.
        assertEquals(listOf(setOf(other, current), setOf(), listOf("refresh k", "other")), listOf(registry.e, registry.f, order))
        assertEquals(null, registry.g["k"])
        // A snapshot whose holder is still active keeps its key.
        current.f = r2.f_2(r2.Holder(r2.e_2(true)), {}, "k")
        registry.g["k"] = current
        DispatchTask(17, registry, current).run()
        assertEquals(current, registry.g["k"])
    }
}
