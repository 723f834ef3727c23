/*
 * Draws 1000 numbers for each bound and expects every value from 5 to 9 and from 0 to 7, so the
 * upper bounds are exclusive.
 */
package app.random

import org.junit.Assert.assertEquals
import org.junit.Test

class ThreadLocalRandomSourceTest {
    @Test
    fun boundedNumbersCoverTheirWholeRange() {
        val random = ThreadLocalRandomSource()
        assertEquals((5..9).toSet(), List(1000) { random.nextInt(5, 10) }.toSet())
        assertEquals((0..7).toSet(), List(1000) { random.nextInt(8) }.toSet())
    }
}
