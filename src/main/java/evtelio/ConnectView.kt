/*
 * View type for the connect screen, adding nothing to ScreenView2.
 */
package evtelio

import app.maintenance.ScreenView2

interface ConnectView: ScreenView2
