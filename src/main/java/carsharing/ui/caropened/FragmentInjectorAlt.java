package carsharing.ui.caropened;

public interface FragmentInjectorAlt {
	/**
	 * Injects the fragment.
	 *
	 * @param fragment The fragment
	 */
	void injectFragment(CarOpenedFragment fragment);
}
