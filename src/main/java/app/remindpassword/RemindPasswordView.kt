/*
 * Screen view contract that adds the invalid-email error display.
 */
package app.remindpassword

import app.maintenance.ScreenView2

interface RemindPasswordView : ScreenView2 {

    fun showInvalidEmailError()
}
