/*
 * Shows a modal dialog that is either a spinner with a title and subtitle or a message with an
 * icon and up to two buttons. The factory functions pack texts and flags into the argument bundle
 * and store the click callbacks directly on the new fragment's fields. readArguments later unpacks
 * the bundle and drives the shared helpers bindVisibility, bindTexts and setupClickListeners.
 * configure reuses those helpers to swap the content of a dialog whose view already exists. Each
 * button is shown only when its callback field is non-null at binding time, so callbacks must be
 * assigned before the helpers run.
 */
package app.ui.dialog

import app.maintenance.BaseDialogFragment
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import app.carsharing.support.setVisible
import androidx.core.content.ContextCompat
import app.maintenance.viewBinding
import pl.calnenex.carsharing.databinding.DialogLoaderBinding
import pl.express.traficar.R

class LoaderDialogFragment : BaseDialogFragment() {

    override val layoutId = R.layout.dialog_loader
    val binding by viewBinding(DialogLoaderBinding::bind)
    /**
     * Invoked only by the close icon's click listener; newInstance sets it and configure clears
     * it.
     */
    var dismissCallback: (() -> Unit)? = null
    var firstButtonCallback: (() -> Unit)? = null
    var secondButtonCallback: (() -> Unit)? = null

    override fun getTheme() = R.style.DialogWhiteTheme

    override fun isCancelableOnTouchOutside() = false

    override fun onDialogDismissed() {}

    override fun onDialogShown() {}

    /**
     * Rebuilds the whole view state from the bundle; the callback fields are not part of the
     * bundle, so they must already hold their values when this runs.
     */
    override fun readArguments() {
        val dialogTitle = arguments?.getSerializable(DIALOG_TITLE) as? String
        val dialogSubtitle = arguments?.getSerializable(DIALOG_SUBTITLE) as? String
        val firstButtonText = arguments?.getString(DIALOG_FIRST_BUTTON_TEXT)
        // Reading with get and a nullable cast keeps a missing or null id as null, so bindTexts
        // falls back to firstButtonText.
        val firstButtonTextId = arguments?.get(DIALOG_FIRST_BUTTON_TEXT_ID) as Int?
        val secondButtonText = arguments?.getString(DIALOG_SECOND_BUTTON_TEXT)
        // Missing flags read as false; newLoadingInstance never writes CLOSE_ICON_ENABLED or
        // BUTTONS_ORIENTATION, so a loading dialog has no close icon and keeps the layout's button
        // arrangement.
        val closeIconEnabled = arguments?.getBoolean(CLOSE_ICON_ENABLED) ?: false
        val buttonsOrientation = arguments?.getBoolean(BUTTONS_ORIENTATION) ?: false
        val customIcon = arguments?.getInt(CUSTOM_ICON)
        val loadingDialog = arguments?.getBoolean(LOADING_DIALOG) ?: false

        bindVisibility(customIcon, loadingDialog, closeIconEnabled)
        bindTexts(
            title = dialogTitle,
            subtitle = dialogSubtitle,
            firstButtonTextId = firstButtonTextId,
            firstButtonText = firstButtonText,
            secondButtonText = secondButtonText
        )

        // A missing CUSTOM_ICON key reads back from getInt as 0, never null, so 0 means no icon:
        // the layout's own icon is kept. bindVisibility shows the icon whenever the dialog is
        // not loading.
        if (!loadingDialog && (customIcon == null || customIcon != 0)) binding.icon.setImageDrawable(if (customIcon != null) ContextCompat.getDrawable(requireContext(), customIcon) else null)

        // Puts both buttons in one horizontal row: width 0 lets each stretch between its
        // constraints, the two are linked to each other with a margin of 8 and to the parent edges
        // with 30, and the first button takes the second's top and bottom so both stay level.
        if (buttonsOrientation) {
            val root = binding.root

            val newConstraintSet = ConstraintSet()
            newConstraintSet.clone(root)
            newConstraintSet.getConstraint(R.id.firstButton).layout.mWidth = 0
            newConstraintSet.getConstraint(R.id.secondButton).layout.mWidth = 0
            // Adjust position
            newConstraintSet.connect(R.id.firstButton, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 30)
            newConstraintSet.connect(R.id.firstButton, ConstraintSet.END, R.id.secondButton, ConstraintSet.START, 8)
            newConstraintSet.connect(R.id.secondButton, ConstraintSet.START, R.id.firstButton, ConstraintSet.END, 8)
            newConstraintSet.connect(R.id.secondButton, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 30)
            newConstraintSet.connect(R.id.firstButton, ConstraintSet.TOP, R.id.secondButton, ConstraintSet.TOP)
            newConstraintSet.connect(R.id.firstButton, ConstraintSet.BOTTOM, R.id.secondButton, ConstraintSet.BOTTOM)

            // The cloned set is only a copy until applyTo writes its constraints back onto the
            // root layout.
            newConstraintSet.applyTo(root)
        }
        setupClickListeners()
    }

    /**
     * Swaps the content of a dialog whose view exists, for example turning a spinner into a result
     * message. A null customIcon means loading, so the spinner shows and the icon is hidden; any
     * other value sets that drawable and shows the icon. The close icon is hidden and its callback
     * cleared on every call.
     */
    fun configure(
        title: String?,
        subtitle: String?,
        firstButtonText: String?,
        secondButtonText: String?,
        firstButtonCallback: (() -> Unit)? = null,
        secondButtonCallback: (() -> Unit)? = null,
        @DrawableRes customIcon: Int? = null,
    ) {
        // Assigned before bindVisibility so the buttons appear exactly for the callbacks given to
        // this call.
        this.firstButtonCallback = firstButtonCallback
        this.secondButtonCallback = secondButtonCallback
        dismissCallback = null
        val isLoading = customIcon == null
        if (customIcon != null) binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), customIcon))
        // Passing null as the text id makes firstButtonText the label of the first button.
        bindTexts(title, subtitle, null, firstButtonText, secondButtonText)
        bindVisibility(customIcon, isLoading, false)
        setupClickListeners()
    }

    /**
     * The icon and spinner are mutually exclusive: loadingDialog true shows the loader and hides
     * the icon, false does the reverse.
     */
    private fun bindVisibility(@DrawableRes customIcon: Int?, loadingDialog: Boolean, closeIconEnabled: Boolean) {
        with(binding) {
            firstButton.setVisible(firstButtonCallback != null)
            secondButton.setVisible(secondButtonCallback != null)
            icon.setVisible(!loadingDialog)
            loader.setVisible(loadingDialog)
            closeIcon.setVisible(closeIconEnabled)
        }
    }

    /**
     * Title and subtitle views are hidden when their text is null. The first button prefers the
     * string resource id over the plain string, so a non-null id with firstButtonText "OK" shows
     * the resource's text, not "OK".
     */
    private fun bindTexts(title: String?, subtitle: String?, firstButtonTextId: Int?, firstButtonText: String?, secondButtonText: String?) {
        with(binding) {
            titleTV.run {
                title?.let {
                    text = title
                    setVisible(true)
                } ?: setVisible(false)
            }
            subtitleTV.run {
                subtitle?.let {
                    text = subtitle
                    setVisible(true)
                } ?: setVisible(false)
            }
            firstButton.run { firstButtonTextId?.let { setText(it) } ?: setText(firstButtonText) }
            secondButton.setText(secondButtonText)
        }
    }

    /**
     * Each listener reads its field at click time, so reassigning a callback later takes effect
     * without calling this again; a null callback makes the click do nothing.
     */
    private fun setupClickListeners() = binding.run {
        firstButton.setOnClickListener { firstButtonCallback?.invoke() }
        secondButton.setOnClickListener { secondButtonCallback?.invoke() }
        closeIcon.setOnClickListener { dismissCallback?.invoke() }
    }

    companion object Factory {
        private const val DIALOG_TITLE = "dialogTitle"
        private const val DIALOG_SUBTITLE = "dialogSubtitle"
        private const val DIALOG_FIRST_BUTTON_TEXT = "firstButtonText"
        private const val DIALOG_FIRST_BUTTON_TEXT_ID = "firstButtonTextId"
        private const val DIALOG_SECOND_BUTTON_TEXT = "secondButtonText"
        private const val CLOSE_ICON_ENABLED = "closeIconEnabled"
        private const val BUTTONS_ORIENTATION = "buttonsOrientation"
        private const val CUSTOM_ICON = "customIcon"
        private const val LOADING_DIALOG = "loadingDialog"

        fun newInstance(
            title: String?,
            subtitle: String?,
            firstButtonText: String?,
            @StringRes firstButtonTextId: Int? = null,
            secondButtonText: String?,
            firstButtonCallback: (() -> Unit)? = null,
            secondButtonCallback: (() -> Unit)? = null,
            dismissCallback: (() -> Unit)? = null,
            closeIcon: Boolean = false,
            @DrawableRes customIcon: Int? = null,
            buttonsOrientation: Boolean,
        ) = LoaderDialogFragment().apply {
            this.dismissCallback = dismissCallback
            this.firstButtonCallback = firstButtonCallback
            this.secondButtonCallback = secondButtonCallback
            // LOADING_DIALOG is written as false, so readArguments shows the icon instead of the
            // spinner.
            arguments = bundleOf(DIALOG_TITLE to title, DIALOG_SUBTITLE to subtitle, DIALOG_FIRST_BUTTON_TEXT to firstButtonText, DIALOG_FIRST_BUTTON_TEXT_ID to firstButtonTextId, DIALOG_SECOND_BUTTON_TEXT to secondButtonText, CLOSE_ICON_ENABLED to closeIcon, CUSTOM_ICON to customIcon, BUTTONS_ORIENTATION to buttonsOrientation, LOADING_DIALOG to false)
        }

        /**
         * Builds a spinner-only dialog: both button callbacks are null, so bindVisibility hides
         * both buttons, and no dismissCallback is set for the close icon.
         */
        fun newLoadingInstance(
            title: String?,
            subtitle: String?,
        ) = LoaderDialogFragment().apply {
            this.firstButtonCallback = null
            this.secondButtonCallback = null
            arguments = bundleOf(
                DIALOG_TITLE to title,
                DIALOG_SUBTITLE to subtitle,
                DIALOG_FIRST_BUTTON_TEXT to null,
                DIALOG_FIRST_BUTTON_TEXT_ID to null,
                DIALOG_SECOND_BUTTON_TEXT to null,
                LOADING_DIALOG to true
            )
        }
    }
}
