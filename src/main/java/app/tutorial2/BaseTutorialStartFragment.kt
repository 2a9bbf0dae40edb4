package app.tutorial2

import pl.calnenex.carsharing.ui.base.BaseFragment

/**
 * Base of a tutorial page (TutorialStartFragment): before its views are set up, the page reads its
 * arguments ([readArguments]).
 */
abstract class BaseTutorialStartFragment : BaseFragment() {

    /** Reads what the page shows from its arguments. */
    open fun readArguments() {}

    override fun initWithArguments() {
        readArguments()
    }
}
