/*
 * Receives the comment and price built by the comment dialog when its OK button is pressed.
 */
package maintenance

import pl.calnenex.carsharing.data.common.MaintenanceComment

internal interface CommentListener {
    fun onCommentSaved(comment: MaintenanceComment)
}
