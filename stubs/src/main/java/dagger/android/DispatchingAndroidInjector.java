// Stand-in for dagger.android.DispatchingAndroidInjector of dagger-android (not served): injects an
// instance with the factory bound to its concrete class, as the library's does (without its
// multibinding maps: the component hands the factories in).
package dagger.android;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DispatchingAndroidInjector<T> implements AndroidInjector<T> {

    private final Map<Class<?>, AndroidInjector.Factory<?>> injectorFactories;

    public DispatchingAndroidInjector(Map<Class<?>, AndroidInjector.Factory<?>> injectorFactories) {
        this.injectorFactories = new LinkedHashMap<>(injectorFactories);
    }

    /** Injects the instance if a factory is bound to its class; returns whether one was. */
    @SuppressWarnings("unchecked")
    public boolean maybeInject(T instance) {
        AndroidInjector.Factory<T> factory = (AndroidInjector.Factory<T>) injectorFactories.get(instance.getClass());
        if (factory == null) {
            return false;
        }
        factory.create(instance).inject(instance);
        return true;
    }

    @Override
    public void inject(T instance) {
        if (!maybeInject(instance)) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass()
                + "; known classes: " + injectorFactories.keySet());
        }
    }
}
