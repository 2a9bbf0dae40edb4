package app.staff

import android.app.Activity
import android.content.Intent
import app.start.AppDriver

/**
 * Opens [activity] from the screen on top, as the app's own button for it does, and lets the app
 * run until it is on top. Used while the signed-in launch stops short of the screen that holds
 * that button (issue 4).
 */
fun AppDriver.open(activity: Class<out Activity>, extras: Intent.() -> Unit = {}): Activity? {
    val top = this.activity ?: throw IllegalStateException("no activity")
    top.startActivity(Intent(top, activity).apply(extras))
    return waitForActivity(activity.simpleName, 3.0)
}
