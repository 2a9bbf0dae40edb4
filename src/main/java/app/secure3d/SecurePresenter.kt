/*
 * Screen presenter for SecureView with no state of its own.
 */
package app.secure3d

import app.maintenance.ScreenPresenter

class SecurePresenter : ScreenPresenter<SecureView, Any?>()
