// Stand-in for a channel plugin: invokes Dart methods on its channel.
package f2

import io.flutter.plugin.common.MethodChannel

class b_2(val f: MethodChannel) {
    fun c(arguments: Any?, method: String) = f.invokeMethod(method, arguments)
}
