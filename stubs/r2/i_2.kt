// Stand-in for a registry of trackers and their snapshots.
package r2

class e_2(private val active: Boolean) {
    fun k() = active
}

class Holder(val f: Any?)

class f_2(val a: Holder?, val b: Runnable, private val key: Any?) {
    fun a() = key
}

class g_2(val e: Runnable) {
    var f: f_2? = null
}

class i_2 {
    val e = HashSet<g_2>()
    val f = HashSet<g_2>()
    val g = HashMap<Any?, g_2>()

    fun e(tracker: g_2) = tracker.e.run()
}
