// Stand-in for a pair: Kotlin's Pair.
package A2

typealias e_2<A, B> = Pair<A, B>
