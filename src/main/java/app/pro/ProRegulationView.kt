/*
 * View contract with one action that opens the programme regulation.
 */
package app.pro

import app.maintenance.BaseView

interface ProRegulationView : BaseView {
    fun openRegulation()
}
