// Stand-in for the fragment library's transition effects, operations and fragments.
package androidx.fragment.app

class Operation {
    val completed = HashSet<e_2>()

    fun c(effect: e_2) {
        completed.add(effect)
    }
}

class EffectInfo(val a: Operation)

class e_2(val c: EffectInfo)

class n_2(val o: Boolean)

class Fragment(private val enterTransitionCallback: Any?) {
    fun getEnterTransitionCallback() = enterTransitionCallback
}

class C0_2(val c: Fragment)

class M_2 : e.k_2()
