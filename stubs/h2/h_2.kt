// Stand-in for a channel event.
package h2

class h_2(val channelName: String, val eventName: String, val userId: String?, val data: String?) {
    fun a() = channelName

    fun b() = data

    fun c() = eventName

    fun d() = userId
}
