// Stand-in for the component activity, its lifecycle and a back-press callback.
package e

import android.app.Activity

class Lifecycle {
    val observers = ArrayList<Any>()

    fun a(observer: Any) {
        observers.add(observer)
    }
}

open class k_2 : Activity() {
    val lifecycle = Lifecycle()
}

class u
