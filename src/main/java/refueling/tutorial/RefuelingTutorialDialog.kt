/*
 * Hilt-injected dialog that shows the refueling tutorial as a swipeable pager with a tab
 * indicator. setupViews binds the presenter as view and router, sets both buttons' listeners, then
 * passes every RefuelingTutorialItem, in declaration order, through the presenter's view to
 * showTutorialItems. That method fills a new adapter and links the tabs to the pages. hideTutorial
 * just dismisses, and the presenter attach and detach hooks do nothing.
 */
package refueling.tutorial

import app.maintenance.BaseDialog
import app.maintenance.BottomSheetHost
import app.maintenance.ViewBindingDelegates
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.RefuelingTutorialItem
import pl.calnenex.carsharing.databinding.DialogRefuelingTutorialBinding
import pl.express.traficar.R

@AndroidEntryPoint
class RefuelingTutorialDialog :
    BaseDialog(),
    RefuelingTutorialView,
    BottomSheetHost {

    @Inject
    lateinit var mPresenter: RefuelingTutorialPresenter


    override val layoutId: Int
        get() = R.layout.dialog_refueling_tutorial


    private val binding: DialogRefuelingTutorialBinding by ViewBindingDelegates.create(
        this,
        DialogRefuelingTutorialBinding::bind
    )


    companion object {}

    override fun setupViews() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        binding.refuelingTutorialBtn.setOnClickListener(
            HideClickListener(this)
        )
        binding.refuelingTutorialHideBtn.setOnClickListener(
            DismissClickListener(this)
        )

        // This runs after bindView, so view is this dialog; before binding, it would be null and
        // no pages would appear.
        mPresenter.view?.showTutorialItems(RefuelingTutorialItem.values().toList())
    }

    override fun showTutorialItems(items: List<RefuelingTutorialItem>) {
        val adapter = RefuelingTutorialAdapter()

        adapter.setItems(items)

        binding.refuelingTutorialSliderVp.adapter = adapter
        // The adapter is set before attach, because the mediator cannot attach to a pager that has
        // no adapter.
        TabLayoutMediator(
            binding.refuelingTutorialTabLayout,
            binding.refuelingTutorialSliderVp,
            TabConfigurator()
        ).attach()
    }

    override fun hideTutorial() {
        dismiss()
    }

    override fun onPresenterAttached() {
    }

    override fun isDismissible(): Boolean =
        true

    override fun onPresenterDetached() {
    }


    override fun getTheme(): Int {
        return R.style.DialogWhiteTheme
    }
}
