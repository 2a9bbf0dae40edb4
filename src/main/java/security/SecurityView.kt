/*
 * Screen operations the presenter drives: the subtitle text and the switch position.
 */
package security

import app.maintenance.ScreenView2

interface SecurityView : ScreenView2 {
    fun setSubtitle(text: String)
    fun setSwitchChecked(checked: Boolean)
}
