/*
 * Adds nothing to BasePresenter, and both of its type arguments are Any.
 */
package sameaccount

import app.maintenance.BasePresenter

class SameAccountPresenter : BasePresenter<Any, Any>()
