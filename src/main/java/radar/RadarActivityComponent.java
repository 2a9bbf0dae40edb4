/*
 * Injects a RadarActivity; RadarActivityListener casts the activity's generated component to this.
 */
package radar;

import pl.calnenex.carsharing.ui.radar.RadarActivity;

public interface RadarActivityComponent {

    void inject(RadarActivity radarActivity);
}
