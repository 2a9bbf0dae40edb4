/*
 * Extends DialogHost with setters for the dialog's text and icon, plus the timeout callback.
 */
package app.confirm

import app.maintenance.DialogHost

interface ConfirmView : DialogHost {

    fun setDescription(text: String)

    fun onTimeout()

    fun setTitle(text: String)

    fun setIcon(res: Int)
}
