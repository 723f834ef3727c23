// Stand-in for Kotlin's platform random: its numbers come from b().
package P2

import kotlin.random.Random

abstract class a_2 : Random() {
    abstract fun b(): java.util.Random

    override fun nextBits(bitCount: Int) = b().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
