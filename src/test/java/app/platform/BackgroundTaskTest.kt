/*
 * Checks BackgroundTask against three backends: one registered and real, one not registered, and
 * one registered with a value of the wrong type.
 */
package app.platform

import org.junit.Assert.assertEquals
import org.junit.Test

class BackgroundTaskTest {
    @Test
    fun kind3StoresTheDecoratedEventAndTellsTheCallbackOfEachOutcome() {
        val logged = ArrayList<String>()
        // ArrayList.add returns true, so the filter notes each log message and still lets the
        // record through.
        f1.b_2.f.setFilter { logged.add(it.message) }
        val registry = f1.BackendRegistry()
        registry.backends["cct"] = Y0.c_2("cct")
        registry.backends["broken"] = "not a backend"
        val scheduler = f1.b_2(registry, h1.h_2())
        val outcomes = ArrayList<Exception?>()
        for (name in listOf("cct", "missing", "broken")) {
            BackgroundTask(scheduler, a1.k_2(name), H.c_2 { outcomes.add(it) }, a1.j_2("payload")).run()
        }
        assertEquals(listOf("cct"), scheduler.stored.map { it.second.backend })
        assertEquals("Transport backend 'missing' is not registered", logged[0])
        assertEquals(true, logged[1].startsWith("Error scheduling event"))
        // Expected callback errors: null for cct, the logged message for missing, and broken's own
        // exception message.
        assertEquals(listOf(null, logged[0], outcomes[2]!!.message), outcomes.map { it?.message })
        assertEquals(true, outcomes[2] is ClassCastException)
    }
}
