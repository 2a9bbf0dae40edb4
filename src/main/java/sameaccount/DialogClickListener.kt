/*
 * Dispatches a view click to one of four screen actions chosen by an integer id, casting the
 * untyped target to the type that case expects. Pairing an id with a target of another type throws
 * ClassCastException only when the click happens, so callers must match them.
 */
package sameaccount

import android.content.Intent
import android.view.View
import app.seltevel.FetchCarsResultLambda
import app.seltevel.MaintenanceSelectLambda
import app.seltevel.MaintenanceStartFragment
import hilt.fragment.base.LostItemsFragment
import pl.calnenex.carsharing.ui.others.OthersActivity
import pl.calnenex.carsharing.util.views.banner.ProConsumnetBannerView
import pl.express.traficar.R
import rx.RxUtils

class DialogClickListener(
    public val target: Any,
    public val id: Int,
) : View.OnClickListener {
  public override fun onClick(view: View?) {
    // Any id other than 0, 1 or 2, negative ones included, falls to the banner case.
    when(id) {
      0 -> {
        (target as SameAccountDialog).activity?.onBackPressed()
      }
      1 -> {
        val fragment = target as LostItemsFragment
        fragment.context?.let { context ->
          val option: String = fragment.getString(R.string.menu_your_reservations)
          Intent(context, OthersActivity::class.java).putExtra("selected_item", option).let {
            fragment.startActivity(it)
          }
        }
        // The activity is finished even when the fragment has no context and no intent was
        // started.
        fragment.activity?.finish()
      }
      2 -> {
        val presenter = (target as MaintenanceStartFragment).getPresenter()
        // Both lambdas wrap the same presenter, so the reservation callbacks act on its state.
        val select = MaintenanceSelectLambda(presenter)
        val success = FetchCarsResultLambda(presenter)
        // The returned subscription is handed to presenter.disposables with RxUtils.addTo.
        RxUtils.addTo(
            presenter.repository.postDriverReservation(presenter.view, select, success),
            presenter.disposables,
        )
      }
      else -> {
        val banner = target as ProConsumnetBannerView
        banner.onButtonClick.invoke()
      }
    }
  }
}
