// Stand-in for dagger.android.HasAndroidInjector of dagger-android (not served): a type that hands out the injector of its members' classes.
package dagger.android;

public interface HasAndroidInjector {

    AndroidInjector<Object> androidInjector();
}
