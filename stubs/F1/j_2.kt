// Stand-in for a task completion source: keeps the result it is completed with.
package F1

class j_2 {
    var result: Any? = null
}
