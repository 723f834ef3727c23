// Stand-in for a subscription error.
package g2

class a_2(message: String) : Exception(message)
