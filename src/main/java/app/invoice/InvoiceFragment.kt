/*
 * Shows a reservation's invoices in a Compose screen and downloads a chosen invoice through the
 * system download manager. setupContent makes the Compose content observe itemState, binds itself
 * to the presenter as view and router, then asks the presenter's invoice request for the
 * reservation's invoices. On success the stored state gets a click handler that calls
 * downloadInvoice for the clicked row. On failure the list is emptied. showInvoice pushes each new
 * state into the LiveData the composable watches, and cleanup is handed to the presenter.
 */
package app.invoice

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBindings
import app.carsharing.support.requestStoragePermission
import app.maintenance.NavigationRouter
import app.maintenance.fragmentViewBinding
import pricing.PricingContainer.ThemedContent
import app.ui.binding.ComposeScreenBinding2
import javax.inject.Inject
import pl.calnenex.carsharing.data.main.RideInvoiceItem
import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.express.traficar.R

class InvoiceFragment : BaseFragment(),
  NavigationRouter, InvoiceView {
  private val binding by fragmentViewBinding<ComposeScreenBinding2>( BindingFactory)

  override val layoutId = R.layout.fragment_ride_invoice

  /**
   * Starts with an empty list and a no-op click so the composable has a value before the first
   * showInvoice.
   */
  private val itemState = MutableLiveData<RideInvoiceItem>().apply {
    value = RideInvoiceItem(
      invoicesList = emptyList(),
      onItemClicked = { },
    )
  }

  @Inject
  lateinit var presenter: InvoicePresenter

  /**
   * Kept so releaseResources can unregister the launcher; each download below API 30 replaces it.
   */
  private var permissionRequest: ActivityResultLauncher<*>? = null

  override fun showInvoice(newState: RideInvoiceItem) {
    itemState.value = newState
  }

  override fun downloadInvoice(
    fileUrl: String,
    fileName: String,
  ) {
    // Below API level 30 the storage permission is requested before downloading
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      // A denial opens the settings dialog only when the host activity is a BaseActivity.
      permissionRequest = requestStoragePermission(
        onGranted = { downloadFile(fileUrl, fileName) },
        onDenied = {
          (activity as? BaseActivity)?.apply {
            showSystemSettingsDialog(
              title = this@InvoiceFragment.getString(R.string.storage_permission_denied_title),
              desc = this@InvoiceFragment.getString(R.string.write_storage_permission_denied_description),
              false,
            )
          }
        }
      )
    } else {
      downloadFile(fileUrl, fileName)
    }
  }

  override fun releaseResources() {
    presenter.release()
    permissionRequest?.unregister()
  }

  override fun setupContent() {
    binding.composeView.setContent {
      // Recomposes on every itemState assignment; a null value renders nothing.
      val state = itemState.observeAsState()
      ThemedContent {
        state.value?.run {
          RideInvoiceItemView(this)
        }
      }
    }
    // Null only when there are no arguments; a bundle without the key gives 0, and a request is
    // still made.
    val reservationId = arguments?.getLong("RESERVATION_ID")
    // Binding precedes the request so the callbacks below find presenter.view set.
    presenter.bindView(this)
    presenter.setRouter(this)
    if (reservationId != null) {
      presenter.invoiceRequest.getReservationInvoice(
        reservationId,
        presenter.view,
        { invoices ->
          presenter.state = presenter.state.copy(invoices.invoices) { index ->
            val invoice = presenter.state.invoicesList[index]
            presenter.view?.downloadInvoice(invoice.invoiceFileUrl, invoice.invoiceId)
          }
          presenter.view?.showInvoice(presenter.state)
        },
        {
          // Failure clears the list and makes clicks do nothing.
          presenter.state = presenter.state.copy(emptyList()) { }
          presenter.view?.showInvoice(presenter.state)
        },
      )
    }
  }

  override fun disposeContent() {
    presenter.disposeAll()
  }

  /**
   * Saves into the public Downloads directory under the formatted file name and shows a
   * notification that stays after completion.
   */
  fun downloadFile(url: String, name: String) {
    val request = DownloadManager.Request(Uri.parse(url))
    request.setDestinationInExternalPublicDir(
      Environment.DIRECTORY_DOWNLOADS,
      resources.getString(R.string.invoice_file_name, name),
    )
    request.setTitle(resources.getString(R.string.invoice_file_download_title, name))
    request.setDescription(resources.getString(R.string.invoice_file_download_description))
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    (context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
  }

  companion object Companion

  /**
   * The root must be a ConstraintLayout with a compose_view child; a missing child throws with
   * that id's resource name.
   */
  private object BindingFactory : (View) -> ComposeScreenBinding2 {
    override operator fun invoke(p1: View): ComposeScreenBinding2 {
      val _view = p1
      return ComposeScreenBinding2(
        (_view as ConstraintLayout),
        ViewBindings.findChildViewById<ComposeView>(_view, R.id.compose_view) ?: throw NullPointerException(
            "Missing required view with ID: ${_view.resources.getResourceName( R.id.compose_view)}"
            )
      )
    }
  }

}
