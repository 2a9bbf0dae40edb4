/*
 * Injects a SpotDialogFragment; HiltListFragment casts its generated component to this.
 */
package dialog.spot;

public interface ListComponent {

    void injectSpotDialogFragment(SpotDialogFragment spotDialogFragment);
}
