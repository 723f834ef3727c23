// Stand-in for the transport callback and a lifecycle observer.
package H

class c_2

class k_2(val kind: Int, val callback: e.u?, val activity: e.k_2)
