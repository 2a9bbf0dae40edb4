/*
 * Logs each stream error through Timber at error level and takes no other action.
 */
package searchdestination

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
