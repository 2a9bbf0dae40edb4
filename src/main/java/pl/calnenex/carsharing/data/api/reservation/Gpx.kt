/*
 * Simple XML mapping of a root element with optional name and trk children.
 */
package pl.calnenex.carsharing.data.api.reservation

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root
class Gpx {
    @field:Element
    var name: String? = null
    @field:Element
    var trk: Trk? = null
}
