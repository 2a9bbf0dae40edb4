/*
 * Ignores its pair argument, runs the wrapped callback, then sets RESULT_OK with an empty intent
 * on the activity.
 */
package pl.calnenex.carsharing.ui.main

import android.app.Activity
import android.content.Intent

class SetResultOkLambda(
    private val callback: () -> Unit,
    private val activity: MainActivity,
) : (Pair<*, *>) -> Unit {
    override fun invoke(params: Pair<*, *>) {
        callback()
        activity.setResult(Activity.RESULT_OK, Intent())
    }

}
