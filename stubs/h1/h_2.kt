// Stand-in for the transport's synchronization guard.
package h1

class h_2 {
    fun g(action: Runnable) = synchronized(this) { action.run() }
}
