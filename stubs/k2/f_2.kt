// Stand-in for the websocket's logger.
package k2

import java.util.logging.Level
import java.util.logging.Logger

class f_2(val logger: Logger) {
    fun d(message: String, args: Array<Any?>?, exception: Exception?) = logger.log(Level.WARNING, message, exception)
}
