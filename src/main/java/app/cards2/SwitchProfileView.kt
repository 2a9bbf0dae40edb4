/*
 * Marks the payment-switch screen's view; it adds nothing beyond ScreenView2.
 */
package app.cards2

import app.maintenance.ScreenView2

interface SwitchProfileView : ScreenView2
