/*
 * Type that the generated component is cast to, to inject a ProfileFragment.
 */
package app.profile;

public
interface DialogFragmentInjector {
    void injectDialogFragment(ProfileFragment uncheckedFragment);
}
