/*
 * Adds tab setup to the screen view contract that the package pager implements.
 */
package zalnovan

import app.maintenance.ScreenView2

interface PackagePagerView : ScreenView2 {
    fun setupTabs()
}
