// Stand-in for a listener and the change it takes.
package j2

class c_2

class a_2 {
    var change: c_2? = null

    fun a(change: c_2?) {
        this.change = change
    }
}
