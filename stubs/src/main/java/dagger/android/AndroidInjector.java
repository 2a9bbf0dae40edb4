// Stand-in for dagger.android.AndroidInjector of dagger-android (com.google.dagger:dagger-android, not served): injects one instance's members.
package dagger.android;

public interface AndroidInjector<T> {

    /** Injects the members of the instance. */
    void inject(T instance);

    /** Creates the injector of one instance, as a subcomponent's factory does. */
    interface Factory<T> {
        AndroidInjector<T> create(T instance);
    }
}
