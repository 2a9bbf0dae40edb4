package radar.time

/**
 * The presenter, as its screen hands it out (RadarTimeFragment's presenter).
 */
interface RadarTimePresenterContract
