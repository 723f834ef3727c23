package app.platform

import org.junit.Assert.assertEquals
import org.junit.Test

class BackgroundTaskTest {
    @Test
    fun kind3StoresTheDecoratedEventAndOnlyLogsUnknownOrBrokenBackends() {
        val logged = ArrayList<String>()
        f1.b_2.f.setFilter { logged.add(it.message) }
        val registry = f1.BackendRegistry()
        registry.backends["cct"] = Y0.c_2("cct")
        registry.backends["broken"] = "not a backend"
        val scheduler = f1.b_2(registry, h1.h_2())
        for (name in listOf("cct", "missing", "broken")) {
            BackgroundTask(scheduler, a1.k_2(name), H.c_2(), a1.j_2("payload")).run()
        }
        assertEquals(listOf("cct"), scheduler.stored.map { it.second.backend })
        assertEquals("Transport backend 'missing' is not registered", logged[0])
        assertEquals(true, logged[1].startsWith("Error scheduling event"))
    }
}
