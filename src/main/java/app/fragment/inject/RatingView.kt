/*
 * Display calls that the presenter and load callback make on the rating dialog, plus starting a
 * share.
 */
package app.fragment.inject

import app.maintenance.LoadingDialogHost

interface RatingView : LoadingDialogHost {
    fun showButtons()
    fun showGrade(grade: Double?)
    fun showComment(comment: String?)
    fun shareRating()
    fun setIcon(iconRes: Int)
}
