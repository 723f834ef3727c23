// Stand-in for a map builder: Kotlin's mapOf.
package B2

object t_2 {
    fun <K, V> e0(pairs: Array<out Pair<K, V>>) = mapOf(*pairs)
}
