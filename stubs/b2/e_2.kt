// Stand-in for the audio recorder plugin's recording thread, its callback and its encoder config.
package b2

import android.content.Context
import android.media.MediaFormat
import app.platform.DispatchTask
import java.io.File
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

class Callback(val a: c2.b_2) {
    fun g(e: Exception) = DispatchTask(4, a, e).run()
}

class Output(val e: Any?, val f: Any?)

class Config(val file: File, val sampleRate: Int, val channels: Int) {
    fun y(context: Context, thread: e_2) = Output(
        Z1.a_2(file),
        MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, sampleRate, channels)
    )
}

class e_2(val a: Context, val b: Callback, private val config: Config) {
    var c: V1.c_2? = null
    var d: Z1.a_2? = null
    val f = AtomicBoolean()
    val g = Semaphore(0)
    val running = AtomicBoolean(true)

    fun a() = running.get()

    fun b() = b.a.a(V1.e_2.RECORD)

    fun c() = config

    fun d() {
        c?.a?.run { stop(); release() }
        d?.b()
        b.a.a(V1.e_2.STOP)
    }
}
