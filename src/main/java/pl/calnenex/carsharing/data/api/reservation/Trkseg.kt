/*
 * Track segment whose Trkpt entries sit inline, directly under it, with no wrapper element.
 */
package pl.calnenex.carsharing.data.api.reservation

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root
class Trkseg() {
    @field:ElementList(inline = true, name = "trkpts")
    var trkpts :ArrayList<Trkpt>? = null
}
