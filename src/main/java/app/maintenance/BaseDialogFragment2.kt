/*
 * Base for dialog fragments that inflate a subclass's layout, give the window a transparent
 * background and, if asked, full-screen size, then call subclass hooks in a fixed order once the
 * view exists. Cancel events reach onDialogCancel, and showDialog adds the fragment through a
 * transaction that tolerates state loss.
 */
package app.maintenance

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit

/**
 * Base class for dialog fragments.
 *
 */
abstract class BaseDialogFragment2 : DialogFragment() {

  open fun isDialogCancelable(): Boolean = true

    /** True makes the dialog's window fill the screen. */
    open fun isFullScreen(): Boolean = false

    @LayoutRes
    abstract fun getLayoutResId(): Int

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutResId(), container, false)
        // Cancelability comes from the hook on every view creation, so a subclass's value also
        // holds after recreation.
        isCancelable = isDialogCancelable()
        return view
    }

    final override fun onStart() {
        super.onStart()
        // Window settings wait for onStart because the dialog window exists by then; a null dialog
        // or window skips them.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (isFullScreen()) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogCancel()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are wired first; then onViewReady, setupViews and initObservers run in that
        // order, so observers can rely on views already set up.
        ViewCompat.setOnApplyWindowInsetsListener(view, NavBarInsetsListener())
        onViewReady()
        setupViews()
        initObservers()
    }

    open fun onViewReady() = Unit

    open fun setupViews() = Unit

    open fun initObservers() = Unit

    /** The user cancelled the dialog (back or a touch outside). */
    open fun onDialogCancel() = Unit

    /**
     * Shows this dialog, committing the transaction with state loss allowed.
     * @param fragmentManager
     * @param dialogFragmentTag
     */
    fun showDialog(fragmentManager: FragmentManager, dialogFragmentTag: String?) {
        // allowStateLoss lets this commit after the host saved its state, at the cost that the
        // dialog may be lost on recreation.
        fragmentManager.commit(allowStateLoss = true) {
            add(this@BaseDialogFragment2, dialogFragmentTag)
        }
    }
}
