package radar;

import androidx.activity.ComponentActivity;

import pl.calnenex.carsharing.ui.radar.RadarActivity;

public final class RadarActivityListener implements c.b_2 {

    public final HiltRadarActivityBase activity;

    public RadarActivityListener(HiltRadarActivityBase radarActivity) {
        this.activity = radarActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        HiltRadarActivityBase radarActivity = this.activity;
        if (!radarActivity.injected) {
            radarActivity.injected = true;
            ((RadarActivityComponent) radarActivity.generatedComponent()).inject((RadarActivity) radarActivity);
        }
    }
}
