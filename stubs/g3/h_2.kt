// Stand-in for the printing plugin's print job and the result it answers Dart with.
package g3

import android.print.PrintJob
import io.flutter.plugin.common.MethodChannel

class PrintResult(val channel: MethodChannel) {
    fun a(job: h_2, completed: Boolean, error: String?) =
        channel.invokeMethod("onCompleted", mapOf("completed" to completed, "error" to error))
}

class h_2(val b: PrintResult) {
    var c: PrintJob? = null
}
