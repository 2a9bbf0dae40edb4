package reservation

import java.util.concurrent.TimeUnit
import pl.calnenex.carsharing.data.common.maps.LatLng

object ExtendDelayMapper : pa.d_2<LatLng, Any> {
    /**
     * The location is ignored; every input gets the same one-minute result.
     */
    override fun apply(location: LatLng): Any {
        return ma.j_2.j(MINUTE_DELAY, TimeUnit.MINUTES)
    }
    private val MINUTE_DELAY = 1L
}
