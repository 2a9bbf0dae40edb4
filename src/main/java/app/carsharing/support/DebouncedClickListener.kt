/*
 * Runs the action only once 1000 ms of elapsed realtime have passed since the previous click.
 * Every click, ignored or not, restarts that window.
 */
package app.carsharing.support

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

internal class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val action: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime.element >= 1000) {
            action()
        }

        lastClickTime.element = SystemClock.elapsedRealtime()
    }
}
