package app.rating

import logging.Logger
import app.maintenance.LoadingDialogHost
import app.resources.CacheUpdater
import java.io.IOException
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * i picks the role: 0 casts the argument to Disposable and shows retry, any other value handles a
 * Throwable.
 */
class ZoneUpdateConsumer(val any: Any?, val i: Int) : Consumer<Any> {

    @Throws(IOException::class)
    override fun accept(throwable: Any) {
        when (i) {
            0 -> {
                // A null host is allowed; showRetry is then skipped.
                throwable as Disposable
                (any as LoadingDialogHost?)?.showRetry()
                return
            }

            else -> {
                throwable as Throwable
                (any as CacheUpdater).let {
                    // Cached zones are kept unless the selected or the visible list is empty.
                    val config = it.config
                    // Fall back to the bundled zones when nothing is cached yet
                    if (config.getSelectedZones().isEmpty() || config.getVisibleZones()
                            .isEmpty()
                    ) {
                        val response = it.fallbackProvider.zonesResponse()
                        // Car zones become the visible zones; scooter zones are stored with
                        // setZones.
                        config.setVisibleZones(response.carZones)
                        config.setZones(response.scooterZones)
                    }
                    // Logged whether or not the fallback was applied.
                    Logger.log("updateZones error $throwable")
                }
                return
            }
        }
    }

}
