// Stand-in for the Firebase core plugin: each call completes its source from its inputs.
package io.flutter.plugins.firebase.core

import com.google.firebase.FirebaseApp

class FlutterFirebaseCorePlugin {
    companion object {
        fun j(plugin: FlutterFirebaseCorePlugin?, app: FirebaseApp?, source: F1.j_2?) {
            source!!.result = mapOf("name" to app!!.name)
        }

        fun k(source: F1.j_2?, name: String?) {
            source!!.result = FirebaseApp(name!!)
        }
    }
}

object FlutterFirebasePluginRegistry {
    fun b(app: FirebaseApp?, source: F1.j_2?) {
        source!!.result = app!!.name
    }
}
