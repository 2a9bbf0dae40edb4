/*
 * Holds the state of the clean-description screen: the injected survey request holder and file
 * request, the text the user typed and the ids of uploaded photos. The fragment and its helpers
 * read and write these fields directly.
 */
package cleandescription

import app.maintenance.LegacyBasePresenter
import javax.inject.Inject
import pl.calnenex.carsharing.util.api.file.FileRequestImpl
import survey.SurveyRequestHolder

class CleanDescriptionPresenter @Inject constructor(
    val cleanSurveyLogic: SurveyRequestHolder,
    val fileRequest: FileRequestImpl
) : LegacyBasePresenter<CleanDescriptionView, PhotoPicker>() {

    /**
     * Filled by the fragment's upload success callback, one id per uploaded photo, in completion
     * order.
     */
    val selectedFileIds = ArrayList<String>()

    /**
     * Overwritten on every text change by CleanInputWatcher; it stays empty until the user types.
     */
    var cleanDescription = ""

}
