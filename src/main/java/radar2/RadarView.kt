/*
 * Defines the calls the radar presenter makes on the range screen.
 */
package radar2

import app.maintenance.ScreenView2

interface RadarView : ScreenView2 {
    fun showRange(range: String)
    fun showMaxRadius(maxRadius: String)
    fun close()
    fun setRangeProgress(max: Int, progress: Int)
    fun showEditMode()
}
