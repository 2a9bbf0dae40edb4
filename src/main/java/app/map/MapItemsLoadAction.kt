package app.map
import io.reactivex.rxjava3.kotlin.addTo

class MapItemsLoadAction(
    private val target: Any,
    private val kind: Int
) : () -> Any {

    // kind 0 reloads the map items of a MapPresenter; any other kind builds the erased-bound error type
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Kind 0 requires target to be a MapPresenter, otherwise the cast throws.
                val presenter = target as MapPresenter
                presenter.view?.showLoading()
                val loadAction = MapItemsFilterHandler(presenter)

                presenter.mapItemRequest.getMapItems(presenter.view, loadAction).addTo(presenter.disposables)
                // Unit is the result for kind 0, since invoke returns Any.
                Unit
            }
            else -> ge.j_2.c(ge.i_2.CANNOT_COMPUTE_ERASED_BOUND, (target as ee.m1_2).toString())
        }
    }

}
