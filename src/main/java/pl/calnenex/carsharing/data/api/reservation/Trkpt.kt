package pl.calnenex.carsharing.data.api.reservation

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * One point of a ride's GPX track: its latitude and longitude attributes. Other elements of the
 * point (elevation, time) are not read.
 */
@Root(name = "trkpt", strict = false)
class Trkpt {
    @field:Attribute
    var lat: Double = 0.0

    @field:Attribute
    var lon: Double = 0.0
}
