/*
 * Full-screen dialog that starts a fault report from a scanned QR code. The scan button launches
 * QrScanningActivity in fault mode. A successful result reaches FaultDialogCallback, which goes
 * through mPresenter.router to openFaultWithQrCode, and that starts FaultActivity with the code.
 */
package sydabex

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.maintenance.viewBinding
import pl.calnenex.carsharing.databinding.DialogFaultBinding
import pl.calnenex.carsharing.ui.fault.FaultActivity
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity
import pl.express.traficar.R
import contracts.QrScanContract
import pl.calnenex.carsharing.data.common.onSuccess
import app.carsharing.support.launchForResult
import javax.inject.Inject

class FaultDialogFragment : BaseFaultDialogFragment(), FaultDialogContract {

    @Inject
    lateinit var mPresenter: FaultDialogPresenter

    private var qrScanLauncher: ActivityResultLauncher<Intent?>? = null

    override val layoutResId: Int = R.layout.dialog_fault

    private val binding: DialogFaultBinding by viewBinding(DialogFaultBinding::bind)

    override fun getTheme(): Int = R.style.DialogWhiteTheme

    override fun isFullScreen(): Boolean = true

    /**
     * Binding the presenter's view and router to this fragment must happen before a scan result
     * arrives; otherwise router is null and no fault screen opens.
     */
    override fun initViews() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)

        with(binding) {
            faultHideBtn.setOnClickListener { dismiss() }
            faultMainDialogQrScan.setOnClickListener { openQrScanner() }
        }
    }

    override fun releaseResources() {
        mPresenter.release()
    }

    override fun disposeSubscriptions() {
        mPresenter.disposeAll()
    }

    /**
     * Passes the code under EXTRA_QR_CODE_FAULT with OPEN_FAULT set to true; a null code is put as
     * it is.
     */
    override fun openFaultWithQrCode(qrCode: String?) {
        val intent = Intent(requireContext(), FaultActivity::class.java)
        intent.putExtra("OPEN_FAULT", true)
        intent.putExtra("EXTRA_QR_CODE_FAULT", qrCode)
        startActivity(intent)
    }

    override fun openQrScanner() {
        val qrScanContract = QrScanContract()
        val intent = Intent(requireContext(), QrScanningActivity::class.java).putExtra("faultScan", true)
        // The launcher is kept in a field. On a successful result, the result goes to
        // FaultDialogCallback with kind 0.
        qrScanLauncher = launchForResult(intent, qrScanContract) { it.onSuccess(FaultDialogCallback(this, 0)) }
    }

    companion object

}
