// Stand-in for the holder of a channel plugin.
package i2

class a_2(val i: f2.b_2)
