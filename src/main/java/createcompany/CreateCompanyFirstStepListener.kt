/*
 * Marker interface adding nothing beyond ScreenView2; the fragment implements it.
 */
package createcompany

import app.maintenance.ScreenView2

interface CreateCompanyFirstStepListener : ScreenView2 {
}
