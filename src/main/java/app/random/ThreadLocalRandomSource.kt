/*
 * Supplies the calling thread's ThreadLocalRandom as the Random source.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : P2.a_2() {
    override fun b(): Random = ThreadLocalRandom.current()
}
