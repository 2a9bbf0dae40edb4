/*
 * View contract for the dialog, adding nothing beyond LoadingDialogHost.
 */
package companycard

import app.maintenance.LoadingDialogHost

interface AddCompanyCardView : LoadingDialogHost
