/*
 * Holder that pairs a ReservationView with a QrCodeScanner in two final public fields.
 */
package app.camera.capture;

import app.format.QrCodeScanner;

public
final class FramePair {
    public final ReservationView first;
    public final QrCodeScanner second;

    public
    FramePair(ReservationView first, QrCodeScanner second) {
        this.first = first;
        this.second = second;
    }
}
