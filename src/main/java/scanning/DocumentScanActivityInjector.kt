package scanning

import pl.calnenex.carsharing.ui.registration.verification.documentScan.DocumentScanActivity

/**
 * The activity's component is cast to this type to inject DocumentScanActivity.
 */
interface DocumentScanActivityInjector {
    fun injectDocumentScanActivity(activity: DocumentScanActivity)
}
