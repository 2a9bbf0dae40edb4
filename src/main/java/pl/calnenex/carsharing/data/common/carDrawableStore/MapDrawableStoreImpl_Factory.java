/*
 * Dagger factory that builds a new MapDrawableStoreImpl from the provider's context on every get
 * call. create wraps a provider, and newInstance builds the store straight from a given context.
 */
package pl.calnenex.carsharing.data.common.carDrawableStore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapDrawableStoreImpl_Factory implements Factory {
    private final Provider<Context> contextProvider;

    public MapDrawableStoreImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MapDrawableStoreImpl get() {
        // The context is fetched at get time, not when the factory is built.
        return newInstance(contextProvider.get());
    }

    public static MapDrawableStoreImpl_Factory create(Provider<Context> contextProvider) {
        return new MapDrawableStoreImpl_Factory(contextProvider);
    }

    public static MapDrawableStoreImpl newInstance(Context context) {
        return new MapDrawableStoreImpl(context);
    }
}
