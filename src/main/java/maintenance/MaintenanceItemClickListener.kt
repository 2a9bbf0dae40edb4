/*
 * Turns taps on maintenance rows into presenter work. A default tap flips the row's selection and
 * refreshes the list and counter. An empty-photo tap records the row and asks the router for a
 * photo. A photo tap deletes that photo. It is set as the adapter's listener in
 * CarMaintenanceFragment.setupViews.
 */
package maintenance

import app.zendavex.ListEvent
import app.zendavex.OrderAction
import io.reactivex.rxjava3.kotlin.addTo

class MaintenanceItemClickListener(
  val fragment: CarMaintenanceFragment
) : (ListEvent, Int) -> Unit {

  override fun invoke(action: ListEvent, position: Int) {
    val presenter = fragment.mPresenter
    val items = presenter.items

    // The cast throws a ClassCastException for any ListEvent that is not an OrderAction.
    when (val clickType = action as OrderAction) {
      OrderAction.DefaultAction -> {
        items[position] = items[position].copy(isSelected = !items[position].isSelected)
        presenter.view?.showMaintenanceItems(items)
        presenter.updateCounter()
      }
      OrderAction.EmptyAction -> {
        presenter.apply {
          selectedIndex = position
          router?.requestPhotoFromUser()
        }
      }
      is OrderAction.PhotoAction -> {
        val photoId = clickType.photoId

        presenter.also {
          it.carMaintenanceLogic.deletePhoto(
            photoId,
            it.maintenanceIndex,
            position,
            it.items,
            it.view,
            it.makeDeletePhotoAction(position),
            it.makeResponseHandler()
          ).addTo(it.disposables)
        }
      }
      // Service and additional job rows belong to the service picker's lists.
      else -> {}
    }
  }
}
