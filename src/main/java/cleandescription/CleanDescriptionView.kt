/*
 * The view contract the presenter uses to show an uploaded photo and to report that sending has
 * finished.
 */
package cleandescription

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.common.PhotoObject

interface CleanDescriptionView : ScreenView2 {

    fun showPhoto(photo: PhotoObject)

    fun notifyFinished()

}
