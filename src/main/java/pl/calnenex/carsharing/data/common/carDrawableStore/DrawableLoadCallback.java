/*
 * RxJava source that, on each subscription, passes its stored drawable name, size and scale
 * together with the emitter to MapDrawableStoreImpl.emitImagesFromUrl, which does the emitting.
 * Every new subscriber triggers a fresh call with the same captured values.
 */
package pl.calnenex.carsharing.data.common.carDrawableStore;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;


public final class DrawableLoadCallback implements ObservableOnSubscribe {
    public final MapDrawableStoreImpl store;
    public final String drawableName;
    public final int height;
    public final int scale;
    public final int width;

    public DrawableLoadCallback(MapDrawableStoreImpl store, String drawableName, int width, int height, int scale) {
        this.drawableName = drawableName;
        this.store = store;
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Argument order differs from the constructor: the name comes before the store.
        MapDrawableStoreImpl.emitImagesFromUrl(this.drawableName, this.store, this.width, this.height, this.scale, emitter);
    }
}
