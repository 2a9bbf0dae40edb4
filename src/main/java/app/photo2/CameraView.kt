/*
 * Extends BaseView with a permission rationale and a camera error display.
 */
package app.photo2

import app.maintenance.BaseView

interface CameraView : BaseView {
    fun showRationale()
    fun showCameraError()
}
