/*
 * Hosts the purchased packages screen and acts as its view and router. onViewReady binds the
 * injected presenter and installs the adapter with ItemSelectionHandler. Each onResume fetches the
 * packages and maps them, then passes the result to ResultHandler or a failure to ErrorHandler on
 * the main thread. The package list, the disposables and the bound view all live on the presenter,
 * and the handlers reach them through it.
 */
package app.ui.purchasedpackages

import android.view.View
import app.carsharing.support.hide
import app.carsharing.support.show
import app.errormap.subscribeWithFailure
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.ui.binding.TextRecyclerBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.PurchasedPackagesItem
import pl.express.traficar.R
import app.packages.mapping.PurchasedPackagesMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo

@AndroidEntryPoint
class PurchasedPackagesFragment() : HiltBaseFragment(), PurchasedPackagesView, NavigationRouter {

    @Inject
    lateinit var mPresenter: PackagesViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_purchased_packages

    private val binding by viewBinding(PurchasedPackagesBinder)

    override fun onViewReady() {

        mPresenter.setRouter(this)
        mPresenter.bindView(this)

        binding.itemList.adapter = PurchasedPackagesAdapter().apply {
            itemClickListener = ItemSelectionHandler(this@PurchasedPackagesFragment)
        }
    }

    override fun onStopCleanup() {
    }

    /**
     * The cast assumes the adapter installed in onViewReady is still set on the list.
     */
    override fun showPackages(purchasedPackages: List<PurchasedPackagesItem>) {
        (binding.itemList.adapter as PurchasedPackagesAdapter).setItems(purchasedPackages)
    }

    /**
     * showInfo hides the title text and hideInfo shows it, as ResultHandler and ErrorHandler call
     * them.
     */
    override fun showInfo() {
        binding.titleText.hide()
    }

    override fun hideInfo() {
        binding.titleText.show()
    }

    override fun onResume() {
        super.onResume()
        val presenter = mPresenter
        // The view is read once when the chain is built, so the loading callbacks target that
        // instance even if the presenter is rebound later.
        val screenView = presenter.view
        val packagesLogic = presenter.packagesLogic
        // A new request starts on every resume, so returning to the screen refetches and
        // redisplays the list.
        packagesLogic.request.getPackages()
            .map(PurchasedPackagesMapper(packagesLogic))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { screenView?.showLoading() }
            .doAfterTerminate { screenView?.hideLoading() }
            .subscribeWithFailure(screenView, ResultHandler(presenter), ErrorHandler(presenter))
            .addTo(presenter.disposables)
    }

    override fun releaseResources() {
        mPresenter.release()
    }

    companion object

    private object PurchasedPackagesBinder : (View) -> TextRecyclerBinding {
        override fun invoke(view: View): TextRecyclerBinding {
            return TextRecyclerBinding.bind(view)
        }

    }
}
