/*
 * Bottom sheet that searches cars by registration number. initView sets the fragment as the
 * presenter's router and view and sets up a draggable sheet. It takes the car list from carLogic
 * when a response exists, opens the sheet and attaches SearchTextWatcher, which then filters
 * presenter.cars on each edit. Closing releases the presenter before the sheet is closed.
 */
package melsarix

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.format.setupBottomSheet
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.ui.binding.FragmentScooterSearchBinding
import javax.inject.Inject
import pl.express.traficar.R

class ScooterSearchFragment : BaseFragment(), ScooterSearchView, NavigationRouter {

    @Inject
    lateinit var mPresenter: ScooterSearchPresenter

    override val layoutId: Int = R.layout.fragment_scooter_search

    val binding by viewBinding(ViewBinder)

    /**
     * Exposes the presenter through its contract type; SearchTextWatcher casts it back to
     * ScooterSearchPresenter to reach its state.
     */
    fun getPresenter(): ScooterSearchPresenterContract = mPresenter

    override fun initView() {
        mPresenter.setRouter(this)
        mPresenter.bindView(this)

        bottomSheetBehavior = setupBottomSheet(binding.searchBottomSheet)
        bottomSheetBehavior.isDraggable = true

        setupBottomSheetView(binding.searchBottomSheet)

        // Keep the previous list when no car response is available
        mPresenter.carLogic.getCarResponse()?.cars?.let { mPresenter.cars = it }

        openSheet()
        showEmptyState()

        binding.editTextSearch.requestFocus()
        // The watcher reads the presenter through this fragment, so it is attached only after the
        // presenter is bound.
        binding.editTextSearch.addTextChangedListener(SearchTextWatcher(this))
    }

    /**
     * The search starts with nothing listed; the host activity's own empty state (MainActivity
     * opens the driving licence form under that name) is not this sheet's.
     */
    override fun showEmptyState() {}

    override fun onCloseRequested() {
        mPresenter.release()
        closeBottomSheet()
    }

    /**
     * Binds the layout by hand. The root must be a CoordinatorLayout, and a missing editTextSearch
     * or searchBottomSheet throws NullPointerException naming that resource.
     */
    private object ViewBinder : (View) -> FragmentScooterSearchBinding {
        override fun invoke(view: View): FragmentScooterSearchBinding {
            val rootView = view as CoordinatorLayout
            val editText = ViewBindings.findChildViewById<EditText>(view, R.id.editTextSearch)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.editTextSearch)}")
            val searchBottomSheet = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.searchBottomSheet)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.searchBottomSheet)}")
            return FragmentScooterSearchBinding(rootView, editText, searchBottomSheet)
        }
    }

    companion object
}
