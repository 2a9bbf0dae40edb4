/*
 * Packages screen view contract, with no members beyond those of DialogHost.
 */
package tabs

import app.maintenance.DialogHost

interface PackagesView : DialogHost {
}
