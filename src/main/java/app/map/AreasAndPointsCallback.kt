package app.map

class AreasAndPointsCallback(private val presenter: MapPresenter) :
        (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // The element types are only known to the presenter and the view.
        val areas = p1 as List<Nothing>
        val mobilityPoints = p2 as List<Nothing>
        presenter.showAreas(areas)
        // Areas are always shown, even when empty; an empty points list leaves the stored and
        // displayed points unchanged.
        if (!mobilityPoints.isEmpty()) {
            presenter.mobilityPoints = mobilityPoints
            presenter.view?.showScooterParkings(mobilityPoints)

        }
    }
}
