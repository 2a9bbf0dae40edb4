/*
 * Presenter with no members of its own, so bindView, setRouter, release and disposeAll all come
 * from BasePresenter.
 */
package sydabex

import app.maintenance.BasePresenter

class FaultDialogPresenter : BasePresenter<Any, FaultDialogContract>()
