package carfilter;

/**
 * The object returned by generatedComponent() is cast to this type to inject the fragment.
 */
public interface FragmentInjector {
	/**
	 * Injects the fragment.
	 *
	 * @param fragment The fragment
	 */
	void injectFilterFragment(FilterFragment fragment);
}
