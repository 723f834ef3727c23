// Stand-in for a transport backend: decorates an event with its name.
package Y0

class c_2(val name: String) {
    fun a(event: a1.j_2) = a1.j_2(event.payload, name)
}
