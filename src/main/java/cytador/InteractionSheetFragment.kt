/*
 * Shows a bottom sheet with a list of sheet items and either one button or a left/right button
 * pair. newInstance puts the button texts and items into the arguments bundle and sets the click
 * callbacks as fields. setupViews binds the injected presenter as view and router, expands the
 * sheet, picks which buttons to show and fills the list adapter. Checkbox changes in the list
 * reach setChecked through CheckboxChangeListener and the presenter's view, so the right button is
 * enabled only while a box is selected.
 */
package cytador

import androidx.core.os.bundleOf
import app.carsharing.support.hide
import app.carsharing.support.show
import app.format.BottomSheetSetup
import app.login.MultiActionClickListener
import app.maintenance.NavigationRouter
import app.maintenance.fragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem
import pl.calnenex.carsharing.databinding.FragmentCytaDorBinding
import pl.express.traficar.R
import javax.inject.Inject

class InteractionSheetFragment : BaseSheetFragment(), SheetListener, NavigationRouter {

    /**
     * Must be injected before setupViews, which reads it first.
     */
    @Inject
    lateinit var mPresenter: InteractionSheetPresenter

    private val layoutId: Int = R.layout.fragment_interaction_sheet

    private val binding by fragmentBinding(FragmentCytaDorBinding::bind)

    /**
     * newInstance sets these three fields; otherwise they stay empty lambdas.
     */
    var onRightClick: () -> Unit = {}
    var onSingleButtonClick: () -> Unit = {}
    var onLeftClick: () -> Unit = {}

    private val adapter by lazy { SheetItemAdapter<SheetItem>() }

    override fun setChecked(checked: Boolean) {
        // Tied to checkbox state, so the right button acts only after the user selects a box.
        binding.buttons.rightButton.isEnabled = checked
    }

    override fun onConfirm() {
        mPresenter.release()
    }

    override fun getLayoutId() = layoutId

    override fun setupViews() {
        mPresenter.also {
            it.bindView(this)
            it.setRouter(this)
        }

        // A missing argument gives an empty list, which has no checkbox, so the right button ends
        // up enabled.
        val list = arguments?.getParcelableArrayList<SheetItem>(ARG_SHEET_ITEMS).orEmpty()
        sheetBehavior = BottomSheetSetup.setupBottomSheet(binding.cytaDorContainer)
        // Expanded and not hideable, so the user cannot swipe the sheet away.
        sheetBehavior.run {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
        }
        setupSheetLayout(binding.cytaDorContainer)
        // A single-button text takes precedence: for example, with "OK" the pair is hidden and
        // only singleBtn shows "OK", whatever the left and right texts are.
        if (arguments?.getString(ARG_SINGLE_BUTTON_TEXT) != null) {
            binding.buttons.hide()
            binding.singleBtn.show()
            binding.singleBtn.text = arguments?.getString(ARG_SINGLE_BUTTON_TEXT)
        } else {
            // The default {} is a different object from EmptyClickAction, so the row is shown
            // unless a caller passed EmptyClickAction.
            if (onRightClick != EmptyClickAction) {
                binding.buttons.show()
            }
            binding.buttons.rightButton.text = arguments?.getString(ARG_RIGHT_BUTTON_TEXT)
            binding.buttons.leftButton.text = arguments?.getString(ARG_LEFT_BUTTON_TEXT)
        }

        // Listeners are attached to all three buttons, including hidden ones.
        binding.buttons.leftButton.setOnClickListener(
            PrimaryClickListener(this)
        )
        binding.buttons.rightButton.setOnClickListener(
            SecondaryClickListener(this)
        )

        binding.singleBtn.setOnClickListener(
            MultiActionClickListener(
                this,
                tag = 2
            )
        )

        // The right button starts disabled when the list contains a checkbox item
        adapter.apply {
            binding.infoTv.adapter = this
            // Each adapter event updates the right button's enabled state.
            listener = CheckboxChangeListener(this@InteractionSheetFragment)
            // takeIf yields the adapter only when some item is a Checkbox, so the button starts
            // disabled. Otherwise the elvis branch enables it: one Checkbox among three items
            // gives false, and an empty list gives true. If the view is not a SheetListener, both
            // branches do nothing.
            items = list
        }.takeIf { list.any { it is SheetItem.Checkbox } }?.let {
            (mPresenter.view as? SheetListener)?.setChecked(false)
        } ?: (mPresenter.view as? SheetListener)?.setChecked(true)
    }

    /**
     * No observers are used; everything is set up in setupViews.
     */
    override fun setupObservers() {}

    companion object Factory {

        private const val ARG_RIGHT_BUTTON_TEXT = "RIGHT_BUTTON_TEXT"
        private const val ARG_LEFT_BUTTON_TEXT = "LEFT_BUTTON_TEXT"
        private const val ARG_SINGLE_BUTTON_TEXT = "SINGLE_BUTTON_TEXT"
        private const val ARG_SHEET_ITEMS = "SHEET_ITEMS"

        /**
         * The items are copied into an ArrayList, the list type bundleOf stores as a parcelable
         * list. The callbacks are not stored in the bundle.
         */
        fun newInstance(
            onRightClick: () -> Unit,
            onLeftClick: () -> Unit,
            onSingleBtnClick: () -> Unit,
            rightButtonText: String?,
            leftButtonText: String?,
            singleButtonText: String?,
            sheetItems: List<SheetItem>
        ): InteractionSheetFragment {

            val customInfoFragment = InteractionSheetFragment()
            val args = bundleOf(
                ARG_RIGHT_BUTTON_TEXT to rightButtonText,
                ARG_LEFT_BUTTON_TEXT to leftButtonText,
                ARG_SINGLE_BUTTON_TEXT to singleButtonText,
                ARG_SHEET_ITEMS to ArrayList(sheetItems)
            )
            customInfoFragment.arguments = args
            customInfoFragment.onSingleButtonClick = onSingleBtnClick
            customInfoFragment.onRightClick = onRightClick
            customInfoFragment.onLeftClick = onLeftClick
            return customInfoFragment
        }

        /**
         * singleButtonText is null, so setupViews takes the two-button path, and the single-button
         * callback does nothing.
         */
        fun newInstanceWithDefaults(
            onRightClick: () -> Unit,
            onLeftClick: () -> Unit,
            rightButtonText: String?,
            leftButtonText: String?,
            sheetItems: List<SheetItem>
        ): InteractionSheetFragment = newInstance(
            onRightClick = onRightClick,
            onLeftClick = onLeftClick,
            onSingleBtnClick = {},
            rightButtonText = rightButtonText,
            leftButtonText = leftButtonText,
            singleButtonText = null,
            sheetItems = sheetItems
        )
    }
}
