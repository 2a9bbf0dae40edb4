/*
 * Callback for a tapped photo row, given the list event and the row position.
 */
package app.photo

import app.zendavex.ListEvent

interface CleaningPhotoClickListener {
    fun onPhotoClick(
        event: ListEvent,
        position: Int
    )
}
