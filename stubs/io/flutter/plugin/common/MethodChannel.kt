// Stand-in for Flutter's channel API: the messenger keeps each channel's handler and the calls sent toward Dart.
package io.flutter.plugin.common

class BinaryMessenger {
    val handlers = HashMap<String, MethodChannel.MethodCallHandler?>()
    val sent = ArrayList<Pair<String, MethodCall>>()
}

class MethodCall(val method: String?, val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as Map<*, *>?)?.get(key) as T?
}

class MethodChannel(val messenger: BinaryMessenger, val name: String) {
    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.handlers[name] = handler
    }

    fun invokeMethod(method: String?, arguments: Any?) {
        // This stub only records the call, unlike Flutter's channel, which encodes the call and
        // sends it to Dart.
        messenger.sent.add(Pair(name, MethodCall(method, arguments)))
    }

    interface Result {
        fun success(result: Any?)
        fun error(code: String, message: String?, details: Any?)
        fun notImplemented()
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }
}

class EventChannel {
    interface EventSink {
        fun success(event: Any?)
        fun error(code: String, message: String?, details: Any?)
    }
}
