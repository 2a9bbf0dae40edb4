/*
 * Performs the one-time Dagger injection of the radar activity when its context becomes available,
 * using the activity's own component and injected flag.
 */
package radar;

import android.content.Context;
import androidx.activity.ComponentActivity;

import pl.calnenex.carsharing.ui.radar.RadarActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class RadarActivityListener implements OnContextAvailableListener {

    public final HiltRadarActivityBase activity;

    public RadarActivityListener(HiltRadarActivityBase radarActivity) {
        this.activity = radarActivity;
    }

    @Override
    public final void onContextAvailable(Context componentActivity) {
        HiltRadarActivityBase radarActivity = this.activity;
        // The flag is set before injecting, so repeated context callbacks do nothing; the cast
        // fails unless the activity is a RadarActivity.
        if (!radarActivity.injected) {
            radarActivity.injected = true;
            ((RadarActivityComponent) radarActivity.generatedComponent()).inject((RadarActivity) radarActivity);
        }
    }
}
