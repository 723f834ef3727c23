// Stand-in for the transport scheduler: its backend registry, guard, logger and the events it stores.
package f1

import java.util.logging.Logger

class BackendRegistry {
    val backends = HashMap<String, Any>()

    fun a(name: String) = backends[name]
}

class b_2(val c: BackendRegistry, val e: h1.h_2) {
    val stored = ArrayList<Pair<a1.k_2, a1.j_2>>()

    companion object {
        val f: Logger = Logger.getLogger("scheduler")
    }
}

class a_2(val scheduler: b_2, val context: a1.k_2, val event: a1.j_2, val mode: Int) : Runnable {
    override fun run() {
        scheduler.stored.add(Pair(context, event))
    }
}
