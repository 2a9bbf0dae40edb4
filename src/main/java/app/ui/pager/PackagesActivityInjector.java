/*
 * Component contract the key-0 listener uses to inject a PackagesActivity.
 */
package app.ui.pager;

import pl.calnenex.carsharing.ui.packages.PackagesActivity;

public interface PackagesActivityInjector {
    void inject(PackagesActivity activity);
}
