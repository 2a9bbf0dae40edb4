package scanning

/** The document was held still for the timer's time: the picture is taken and cut to it. */
class TimerCallback(private val presenter: DocumentScanPresenterImpl) : (Long) -> Unit {
    override fun invoke(ticks: Long) = presenter.takePhoto(false)
}
