package presentation

import javax.inject.Inject

/**
 * Keeps the tutorial dialog's progress: the step reached, whether the action button still shows
 * (not on the last page) and whether the user hid the tutorial.
 */
class TutorialPresenter @Inject constructor() {

    var currentStep: Int = 0
        private set

    var isActionButtonVisible: Boolean = true
        private set

    var isHidden: Boolean = false
        private set

    fun hideTutorial() {
        isHidden = true
    }

    fun nextStep() {
        if (currentStep < LAST_STEP) currentStep++
    }

    fun checkActionButtonVisibility(position: Int) {
        isActionButtonVisible = position < LAST_STEP
    }

    companion object {
        /** The pager's pages run 0 to 3; the last one has no next step. */
        const val LAST_STEP = 3
    }
}
