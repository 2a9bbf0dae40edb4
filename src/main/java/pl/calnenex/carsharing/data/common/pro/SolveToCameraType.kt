/*
 * Names camera positions and photo kinds, and is Serializable so values can be written with Java
 * serialization.
 */
package pl.calnenex.carsharing.data.common.pro

import java.io.Serializable

enum class SolveToCameraType : Serializable {
    FRONT, RIGHT_SIDE, PASSENGER, RIGHT_BACK, BACK, TRUNK,
    LEFT_SIDE, LEFT_BACK, HANDLEBAR, REFUELING, DEFAULT, DOCUMENT_SCAN
}
