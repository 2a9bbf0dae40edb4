/*
 * Runs a bottom sheet through a BottomSheetBehavior that subclasses assign. installInsetsListener
 * attaches a RootInsetsListener once per root view; that listener stores the bottom inset in
 * bottomInset and lifts the views that collectBottomViews finds. By default collapse, close and
 * stop cleanup all hide the sheet.
 */
package app.maintenance

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseBottomSheet : BaseScreenFragment(), BottomSheetController {

    /**
     * Assigned by subclasses; the sheet methods read it and throw if it is still unset.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    var bottomInset = 0

    companion object {
        // Collects ConstraintLayout children anchored to the parent, searching nested view groups
        @JvmStatic
        fun collectBottomViews(view: View): ArrayList<View> {
            val list = arrayListOf<View>()
            when (view) {
                is ConstraintLayout -> {
                    (0 until view.childCount)
                        .map { view.getChildAt(it) }
                        .forEach {
                            val lp = it.layoutParams as? ConstraintLayout.LayoutParams
                            if (lp?.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID) list.add(it)
                        }
                }

                is ViewGroup -> {
                    (0 until view.childCount)
                        .map { view.getChildAt(it) }
                        .forEach {
                            list.addAll(collectBottomViews(it))
                        }
                }
            }
            return list
        }
    }

    override fun collapse() {
        // A behavior that is not hideable will not take STATE_HIDDEN, so hideable is set first.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun openSheet() {
        // The view lifecycle's scope cancels the 200 ms delayed expand if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200L)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun collapseSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    open fun close() = collapse()

    fun installInsetsListener(rootView: View) {
        // Tag key marking a root view whose insets listener is already installed
        if (rootView.getTag(-556720952) == true) return
        rootView.setTag(-556720952, true)
        ViewCompat.setOnApplyWindowInsetsListener(
            rootView,
            RootInsetsListener(this, rootView)
        )
    }

    override fun onStopCleanup() = collapse()
}
