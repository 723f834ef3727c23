// Stand-in for the Firebase messaging plugin: completes its source with the message.
package io.flutter.plugins.firebase.messaging

class FlutterFirebaseMessagingPlugin {
    companion object {
        fun m(plugin: FlutterFirebaseMessagingPlugin?, message: Map<*, *>?, source: F1.j_2?) {
            source!!.result = message
        }
    }
}
