// Stand-in for the transport callback and a lifecycle observer.
package H

fun interface c_2 {
    fun a(error: Exception?)
}

class k_2(val kind: Int, val callback: e.u?, val activity: e.k_2)
