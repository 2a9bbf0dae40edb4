/*
 * Typed presenter for the package pager. It adds no members to its base.
 */
package zalnovan

import app.maintenance.LegacyBasePresenter

class PackagePresenter : LegacyBasePresenter<PackagePagerView, Any>()
