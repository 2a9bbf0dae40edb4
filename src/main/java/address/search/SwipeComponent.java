/*
 * Component contract for injecting dependencies into a SearchAddressFragment's members.
 */
package address.search;

public interface SwipeComponent {

    void inject(SearchAddressFragment searchAddressFragment);
}
