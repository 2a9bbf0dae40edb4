/*
 * Simple XML model of a track element that holds one optional trkseg child.
 */
package pl.calnenex.carsharing.data.api.reservation

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root
class Trk() {

    @field:Element
    var trkseg: Trkseg? = null
}
