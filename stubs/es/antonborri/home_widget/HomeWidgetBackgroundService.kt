// Stand-in for the home widget's background service: hands arguments to its Dart channel.
package es.antonborri.home_widget

import io.flutter.plugin.common.MethodChannel

class HomeWidgetBackgroundService(val channel: MethodChannel) {
    companion object {
        fun a(service: HomeWidgetBackgroundService?, args: List<*>?) {
            service!!.channel.invokeMethod("background", args)
        }
    }
}
