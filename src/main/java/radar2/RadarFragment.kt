/*
 * Shows the radar range screen, with a seek bar whose positions stand for distances in steps of
 * 100 starting at 300. setupViews makes this fragment the presenter's router and view and reads
 * the edit flag and maximum radius from the arguments. It then sets the seek bar's range and start
 * position from radarLogic's current radius and passes later seek changes through
 * RadarSeekListener. The next button registers a RadarRangeCallback on radarLogic and finishes the
 * activity, and onConfirm releases the presenter.
 */
package radar2

import pl.calnenex.carsharing.ui.base.BaseFragment
import app.carsharing.support.hide
import app.maintenance.PassengerActionsListener
import app.maintenance.ViewBindingDelegates
import app.solveto.ConfirmClickListener
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentRadarAreaBinding
import pl.express.traficar.R

class RadarFragment : BaseFragment(), RadarView, PassengerActionsListener {

    @Inject
    lateinit var mPresenter: RadarPresenter

    private val binding by ViewBindingDelegates.fragmentBinding(this, FragmentRadarAreaBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_radar_area

    override fun showRange(range: String) {
        binding.xRadarRangeText.text = range
    }

    override fun showMaxRadius(maxRadius: String) {
        binding.radarMaxLabel.text = maxRadius
    }

    override fun close() {
        activity?.finish()
    }

    override fun setRangeProgress(max: Int, progress: Int) {
        binding.xRadarRangeSeekbar.max = max
        binding.xRadarRangeSeekbar.progress = progress
        // Shows the raw seek position; in setupViews, changeRange runs next and replaces this text
        // with the distance.
        binding.xRadarRangeText.text = getString(R.string.radar_range_format, progress.toString())
    }

    override fun showEditMode() {
        binding.radarNextButton.text = getString(R.string.update)
        // Edit mode hides the step indicator and back button, leaving only the relabelled next
        // button.
        binding.radarRangeStep.hide()
        binding.radarBackButton.hide()
    }

    override fun onConfirm() {
        mPresenter.release()
    }

    override fun setupViews() {
        mPresenter.run {
            setRouter(this@RadarFragment)
            bindView(this@RadarFragment)

            binding.apply {
                radarBackButton.setOnClickListener(ConfirmClickListener(this@RadarFragment, 2))
                radarNextButton.setOnClickListener {
                    radarLogic.apply {
                        // Registers the callback that starts a radar search when radarLogic calls
                        // it with a position and zoom level.
                        mPresenter.radarLogic.setListener(RadarRangeCallback(mPresenter))
                    }
                    close()
                }

                val isEdit = arguments?.getBoolean("IS_EDIT") ?: false
                // The 1000 fallback applies only when there are no arguments at all; a Bundle that
                // lacks the key gives 0.
                val maxDistance = arguments?.getInt("RADAR_RADIUS") ?: 1000
                // Example: a maximum of 1000 gives (1000 - 300) / 100 = 7 seek positions, and
                // changeRange maps 7 back to 1000. Integer division drops remainders, so 1050 also
                // gives 7.
                val maxRangePickerValue = ((maxDistance - 300) / 100)
                // Same conversion for the current radius: 500 becomes position 2.
                val currentDistance = (radarLogic.getRadius() - 300) / 100
                mPresenter.view?.setRangeProgress(maxRangePickerValue, currentDistance)
                // Called directly because the seek listener is attached only on the next line, so
                // setting the progress above raised no change callback.
                mPresenter.changeRange(currentDistance)
                binding.xRadarRangeSeekbar.setOnSeekBarChangeListener(RadarSeekListener(this@RadarFragment))

                mPresenter.apply {
                    this.isEdit = isEdit
                    if (isEdit) {
                        analyticsManager.trackRadarEditOpened()
                        view?.showEditMode()
                    } else {
                        analyticsManager.trackRadarAreaOpened()
                    }
                    // Shows the maximum as a distance, such as 1000, not as a seek position.
                    view?.showMaxRadius(resourceProvider.getFormattedString(R.string.radar_range_format, maxDistance))
                }
            }
        }
    }

    override fun initObservers() = Unit

    companion object
}
