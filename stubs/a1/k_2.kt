// Stand-in for the transport context and event.
package a1

class k_2(val a: String)

class j_2(val payload: Any?, val backend: String? = null)
