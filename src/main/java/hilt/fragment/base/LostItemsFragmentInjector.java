package hilt.fragment.base;

/**
 * BaseHiltFragment casts the fragment's component to this type before the lost-items screen is
 * shown; the screen has no members to inject, so it declares none.
 */
public interface LostItemsFragmentInjector {
}
