// Stand-in for the audio recorder plugin's event streams: each keeps its sink while Dart listens.
package c2

import app.platform.DispatchTask
import io.flutter.plugin.common.EventChannel

class a_2 {
    var e: EventChannel.EventSink? = null
}

class b_2 {
    var e: EventChannel.EventSink? = null

    fun a(state: V1.e_2) = DispatchTask(3, this, state).run()
}
