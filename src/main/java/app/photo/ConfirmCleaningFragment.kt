/*
 * Builds a screen where the user photographs a list of items for the reserved car and then
 * confirms them. initialize reads the launch arguments into presenter flags, picks the photo item
 * list, copies back photos already stored in the presenter configuration and renders the list. The
 * presenter calls back into this fragment through the view interfaces to show text, open the
 * camera for one type or several, and toggle the button. Camera results go back to the presenter
 * through replacePhoto. The presenter owns all of the screen state, and configuration.photos
 * survives until onDestroy clears it.
 */
package app.photo

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.camera.MultiPhotoResultContract
import app.camera.SinglePhotoResultContract
import app.carsharing.support.hide
import app.carsharing.support.launchForResult
import app.carsharing.support.show
import app.carsharing.support.showShortToast
import app.decoration.SpacingItemDecoration
import app.errormap.FailureKind
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.common.pro.SolveToCameraType
import pl.calnenex.carsharing.data.common.pro.SolveToPhotoItem
import pl.calnenex.carsharing.databinding.FragmentConfirmCleaningBinding
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.express.traficar.R
import app.maintenance.viewBinding
import app.pro.ProBaseFragment

class ConfirmCleaningFragment : ProBaseFragment<ProPhotosPresenter>(), CleaningPhotoListView, CleaningPhotoView {

    companion object Factory {
        /**
         * Every flag is optional, and a null one is stored as a null entry in the arguments
         * bundle, so the getter that reads it falls back to its default.
         */
        fun newInstance(showFueling: Boolean?, isDefault: Boolean? = null, driverMode: Boolean? = null, defaultJobId: Int? = null) = ConfirmCleaningFragment().apply {
            arguments = bundleOf(
                "SHOW_FUELING" to showFueling,
                "IS_DEFAULT" to isDefault,
                "ID_DRIVER_MODE" to driverMode,
                "DEFAULT_JOB_ID" to defaultJobId,
            )
        }
    }

    /**
     * Keeps the last camera launcher so that dismissScreen can unregister it; each camera launch
     * replaces it.
     */
    private var launcher: ActivityResultLauncher<*>? = null

    override val layoutId: Int = R.layout.fragment_confirm_cleaning

    override fun initialize() {
        presenter.setView(this)
        presenter.setRouter(this)

        // Bundle.getBoolean returns false for a missing or null entry, so the elvis fallback only
        // applies when the arguments bundle itself is absent.
        val showFueling = arguments?.getBoolean("SHOW_FUELING") ?: false
        val isDefault = arguments?.getBoolean("IS_DEFAULT") ?: false
        val driverMode = arguments?.getBoolean("ID_DRIVER_MODE") ?: false
        // Bundle.getInt returns 0 for a missing or null entry, so defaultJobId is 0 rather than
        // null whenever arguments exist.
        val defaultJobId = arguments?.getInt("DEFAULT_JOB_ID")

        with(binding.photos) {
            val cleaningAdapter = CleaningPhotoAdapter()
            adapter = cleaningAdapter.apply {
                // Item taps go straight to the presenter, which decides whether to open the
                // camera.
                itemClickListener = presenter::onElementClicked
            }
            addItemDecoration(SpacingItemDecoration(32))
        }

        binding.actionButton.setOnClickListener {
            presenter.proceed()
        }

        presenter.isMaintenance = driverMode
        presenter.showHints = isDefault

        // The three list assignments below run in order, so each later match overrides the earlier
        // one: fueling first, then the default job's required photos, then the car model type 2
        // case.
        val solveToPhotoItems: List<SolveToPhotoItem> = presenter.refuelingPhotoItems
        if (showFueling) {
            presenter.isCleaningMode = true
            presenter.photoItems = ArrayList(solveToPhotoItems)
            presenter.view?.showRefuelingInfo()
        }

        val rentalLogic = presenter.rentalLogic
        if (isDefault) {
            // Both lookups match the service job whose id equals defaultJobId; a missing
            // reservation or job gives a null subtitle and leaves the list unchanged.
            presenter.selectedIndex = defaultJobId
            val jobName = rentalLogic.getReservation()?.reservedCar?.supportDetails?.serviceJobs?.find { it.id == defaultJobId }?.name
            presenter.view?.showSubtitle(jobName)
            val requiredPhotos = rentalLogic.getReservation()?.reservedCar?.supportDetails?.serviceJobs?.find { it.id == defaultJobId }?.requiredPhotos
            if(requiredPhotos!=null){
                // Creates one empty item per required photo, taking camera types in declaration
                // order; for example, requiredPhotos = 3 gives entries 0, 1 and 2.
                presenter.photoItems = ArrayList((0 until requiredPhotos).map { i ->
                    SolveToPhotoItem(SolveToCameraType.entries[i], PhotoObject())
                })
            }
        }

        if (rentalLogic.getReservation()?.reservedCar?.carModelTypeId == 2) {
            presenter.isReadOnly = true
            // Model type 2 is marked read-only, and its list comes from either refuelingPhotoItems
            // or otherPhotoItems, depending on showFueling.
            presenter.photoItems = if (showFueling) ArrayList(solveToPhotoItems) else ArrayList(presenter.otherPhotoItems)
        }

        // Restores photos that were already taken onto the matching items
        presenter.configuration.photos.forEachIndexed { index, photoObject ->
            presenter.photoItems.getOrNull(index)?.photoObject = photoObject
        }

        // The third argument is passed as the adapter's cargo flag in showPhotoItems.
        presenter.view?.showPhotoItems(presenter.photoItems, presenter.isReadOnly, presenter.showHints)
        presenter.updateConfirmButton()
    }

    override fun showTitle(label: String) {
        binding.actionButton.text = label
    }

    override fun showSubtitle(actionSubtitle: String?) {
        binding.title.text = actionSubtitle
        binding.icon.hide()
        binding.info.hide()
    }


    override fun showRefuelingInfo() {
        binding.title.hide()
        binding.icon.setImageResource(R.drawable.ic_pro_consument_refueling)
        binding.subtitle.text = getString(R.string.pro_refueling_title)
        binding.info.text = getString(R.string.pro_refueling_subtitle)
        binding.description.show()
    }

    override fun hideProgress() {
        binding.photos.hide()
        binding.description.hide()
    }

    /**
     * Each property change on the adapter is followed by a full refresh.
     */
    override fun showPhotoItems(items: List<SolveToPhotoItem>, isReadOnly: Boolean, isCargo: Boolean) {
        (binding.photos.adapter as? CleaningPhotoAdapter)?.setItems(items)
        (binding.photos.adapter as? CleaningPhotoAdapter)?.apply {
            defaultType = isReadOnly
            notifyDataSetChanged()
        }
        (binding.photos.adapter as? CleaningPhotoAdapter)?.apply {
            cargo = isCargo
            notifyDataSetChanged()
        }
    }

    /**
     * Opens the camera for several types in one session, and the photo count equals the number of
     * types passed.
     */
    override fun showPhotos(type: ArrayList<*>, isCargo: Boolean, isDriver: Boolean) {
        val intent = Intent(context, CameraActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "EXTRA_CAMERA_TITLE" to "",
                    "EXTRA_GALLERY_ACCESS" to false,
                    "EXTRA_PHOTO_COUNT" to type.size,
                    "EXTRA_CAMERA_TYP" to type,
                    "EXTRA_IS_CARGO" to isCargo,
                    "EXTRA_IS_DRIVER" to isDriver,
                )
            )
        }
        launcher = launchForResult(
            input = intent,
            contract = MultiPhotoResultContract(),
            onBack = { result ->
                when (result) {
                    is Either.Left -> if (result.a == FailureKind.Primary) showShortToast(this, R.string.error_transmission_gallery)
                    is Either.Right -> result.b.forEach {
                        // The pending upload counter is raised for each returned photo before that
                        // photo is handed to the presenter.
                        presenter.pendingUploads++
                        presenter.replacePhoto(it.key, it.value)
                    }
                }
            }
        )
    }

    /**
     * Same camera launch as showPhotos, but for a single type and without a photo count, using the
     * single-result contract.
     */
    override fun showPhotoItem(type: SolveToCameraType, isCargo: Boolean, isDriver: Boolean) {
        val intent = Intent(context, CameraActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "EXTRA_CAMERA_TITLE" to "",
                    "EXTRA_GALLERY_ACCESS" to false,
                    "EXTRA_CAMERA_TYP" to listOf(type),
                    "EXTRA_IS_CARGO" to isCargo,
                    "EXTRA_IS_DRIVER" to isDriver,
                )
            )
        }
        launcher = launchForResult(
            input = intent,
            contract = SinglePhotoResultContract(),
            onBack = { result ->
                when (result) {
                    is Either.Left -> if (result.a == FailureKind.Primary) showShortToast(this, R.string.error_transmission_gallery)
                    is Either.Right -> presenter.replacePhoto(type, result.b)
                }
            }
        )
    }

    override fun showCameraType(cameraType: SolveToCameraType, cargo: Boolean, cameraByDefault: Boolean) =
        showPhotoItem(cameraType, cargo, cameraByDefault)

    override fun setLoading(enabled: Boolean) {
        // Passing false disables the action button.
        binding.actionButton.isEnabled = enabled
    }

    override fun dismissScreen() {
        presenter.release()
        // Releases the presenter first, then unregisters the last launcher if one was ever
        // created.
        launcher?.unregister()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the stored photos here stops the next instance of this screen from restoring
        // them in initialize.
        presenter.configuration.photos = emptyList()
    }

    override fun unbindPresenter() {
        presenter.disposeAll()
    }

    private val binding by viewBinding(FragmentConfirmCleaningBinding::bind)
    @Inject override lateinit var presenter: ProPhotosPresenter
}
