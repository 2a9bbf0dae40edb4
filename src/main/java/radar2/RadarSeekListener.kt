/*
 * Sends every progress change to the presenter's changeRange, whether the user or code made it;
 * touch start and stop are ignored.
 */
package radar2

import android.widget.SeekBar

class RadarSeekListener(
    private val fragment: RadarFragment,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        fragment.mPresenter.changeRange(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
