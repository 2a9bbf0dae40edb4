/*
 * Routes a confirm tap by action: 0 logs it and has the RadarFragment presenter's radar logic show
 * progress inside a showLoading and hideLoading pair, while any other value dismisses a
 * BottomSheetDialog.
 */
package app.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The fragment is typed Any because the other branch receives a BottomSheetDialog, which is not a
 * Fragment.
 */
class ConfirmClickListener(private val fragment: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment as RadarFragment
                val presenter = fragment.mPresenter

                presenter.analyticsManager.trackRadarConfirmClicked()
                presenter.view?.showLoading()
                presenter.radarLogic.showProgress()
                presenter.view?.hideLoading()
            }
            else -> {
                val dialog = fragment as BottomSheetDialog
                dialog.dismiss()
            }
        }
    }
}
