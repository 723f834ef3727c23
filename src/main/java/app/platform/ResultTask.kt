/*
 * Runnable that, when run, answers a Flutter method call's result with success and a null value.
 */
package app.platform

import io.flutter.plugin.common.MethodChannel

/**
 * Runnable that answers [result] with success; [mode] 0 is the install's reply.
 */
class ResultTask(val result: MethodChannel.Result, val mode: Int) : Runnable {
    override fun run() {
        result.success(null)
    }
}
