/*
 * Router contract through which the entered value leaves the first step.
 */
package createcompany

import app.maintenance.NavigationRouter

interface CreateCompanyFirstStepView : NavigationRouter {
    fun submitNip(nip: String)
}
