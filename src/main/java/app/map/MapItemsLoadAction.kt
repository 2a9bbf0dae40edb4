package app.map
import io.reactivex.rxjava3.kotlin.addTo

class MapItemsLoadAction(
    private val target: Any,
    private val kind: Int
) : () -> Unit {

    // kind 0 reloads the map items of a MapPresenter; other kinds do nothing
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 requires target to be a MapPresenter, otherwise the cast throws.
                val presenter = target as MapPresenter
                presenter.view?.showLoading()
                val loadAction = MapItemsFilterHandler(presenter)

                presenter.mapItemRequest.getMapItems(presenter.view, loadAction).addTo(presenter.disposables)
            }
        }
    }

}
