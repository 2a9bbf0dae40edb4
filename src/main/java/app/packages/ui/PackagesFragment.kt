/*
 * Displays the packages a user can buy and handles buying one. The fragment binds itself to the
 * injected presenter as both view and router, and loads packages on every resume. It maps the
 * loaded packages and hands them to ItemsLoadedHandler, which caches the list on the presenter and
 * calls showItems. A row tap looks up the cached package by position and shows either an
 * already-bought message or an activation dialog. That dialog's confirm callback sends the
 * purchase and returns to the main screen on either outcome.
 */
package app.packages.ui

import android.content.Intent
import androidx.core.os.bundleOf
import app.carsharing.support.ShortToastLength
import app.errormap.subscribeWithFailure
import app.zendavex.ListEvent
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.sollevik.PackageActivationFragment
import app.packages.mapping.AvailablePackagesMapper
import app.toast.NotificationToast
import app.ui.binding.FragmentAvailablePackageBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.AvailablePackagesItem
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.packages.PackagesActivity
import pl.express.traficar.R

class PackagesFragment: PackagesBaseFragment<FragmentAvailablePackageBinding>(), PackagesView,
    NavigationRouter {

    @Inject
    lateinit var mPresenter: PackagesPresenter

    override val layoutId: Int = R.layout.fragment_available_package

    override val binding by viewBinding(FragmentAvailablePackageBinding::bind)

    override fun setupView() {
        // Router and view are set before any request is made, because later handlers reach the
        // screen through mPresenter.view.
        mPresenter.setRouter(this)
        mPresenter.bindView(this)

        binding.secondRecyclerView.adapter = AvailablePackagesAdapter()
    }

    override fun releasePresenter() {
        mPresenter.detachView()
    }

    override fun onStopPresenter() {}

    override fun showItems(packages: List<AvailablePackagesItem>) {
        (binding.secondRecyclerView.adapter as AvailablePackagesAdapter).setItems(packages)
        (binding.secondRecyclerView.adapter as AvailablePackagesAdapter).itemClickListener = { _: ListEvent, position: Int ->
            val pckg = mPresenter.packages.getOrNull(position)
            pckg?.let {
                if (it.isBought) {
                    mPresenter.view?.showMessage(R.string.packages_already_bought_info)
                } else {
                    mPresenter.view?.showActivationDialog(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the list reloads on every return to the screen; if no view is
        // attached, the loading indicators are skipped.
        mPresenter.view.let { view ->
            mPresenter.packagesLogic.request.getPackages()
                .map(AvailablePackagesMapper(mPresenter.packagesLogic))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading() }
                .doAfterTerminate { view?.hideLoading() }
                .subscribeWithFailure(view,
                    onSuccessFunc = ItemsLoadedHandler(mPresenter)
                )
                .addTo(mPresenter.disposables)
        }
    }

    override fun openMainScreen() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        // The extra is a flag for the main screen; the current activity is finished only when it
        // is a PackagesActivity.
        intent.putExtra("start_purchase_package", true)
        startActivity(intent)
        (activity as? PackagesActivity)?.finish()
    }

    override fun showMessage(resId: Int) {
        activity?.let { act ->
            NotificationToast.create(
                containerView = act.window.decorView,
                description = act.getString(R.string.packages_already_bought_info),
                builderBlock = ShortToastLength
            ).apply {
                show()
            }
        }
    }

    override fun showActivationDialog(selectedPackage: AvailablePackagesItem) {
        PackageActivationFragment().apply {
            arguments = bundleOf("BUNDLE_PACKAGE" to selectedPackage)
            // Confirming sends the purchase for this package id. Completion logs the purchase and
            // opens the main screen, and a failure also opens the main screen through
            // ActionHandler action 0.
            callbacks = {
                mPresenter.view.let { view ->
                    mPresenter.packagesLogic.request.buyPackage(selectedPackage.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { view?.showLoading() }
                        .doAfterTerminate { view?.hideLoading() }
                        .subscribeWithFailure(
                            view,
                            onComplete = PurchaseSuccessAction(
                                mPresenter, selectedPackage.id,
                                selectedPackage.title, selectedPackage.price
                            ),
                            onFailure = ActionHandler(OPEN_MAIN_SCREEN, mPresenter)
                        )
                        .addTo(mPresenter.disposables)
                }
            }
            // Opens the package's own regulation link, or a fixed regulations document when the
            // package has none.
            dialogListener = {
                selectedPackage.regulationUrl?.let { url ->
                    (this@PackagesFragment.activity as PackagesActivity).openUrl(url)
                } ?: (this@PackagesFragment.activity as PackagesActivity)
                    .openUrl("https://files.example/files/regulations/promo/Regulamin_pakiety_kilometrowe.pdf")
            }
        }.showFragment(childFragmentManager, "SolleVikDialog")
    }

    companion object {
        /**
         * Selects the main-screen branch of ActionHandler.
         */
        private const val OPEN_MAIN_SCREEN = 0
    }
}
