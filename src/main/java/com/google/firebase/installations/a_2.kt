/*
 * Runnable that switches the keep-screen-on flag of the given activity's window: it adds the flag
 * when on is true and clears it otherwise.
 */
package com.google.firebase.installations

import android.app.Activity
import android.view.WindowManager

/**
 * Runnable that sets ([on]) or clears FLAG_KEEP_SCREEN_ON on [activity]'s window.
 */
class a_2(val on: Boolean, val activity: Activity) : Runnable {
    override fun run() {
        if (on) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
