/*
 * Component contract ContentHiltFragment casts to when injecting a ProManagementFragment.
 */
package app.pro.management;

public interface ContentFragmentInjector {
    void inject(ProManagementFragment fragment);
}
