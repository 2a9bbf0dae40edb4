package address

/**
 * The fragment's component is cast to this type to inject EditProfileFragment.
 */
interface EditProfileFragmentInjector {
    fun injectEditProfileFragment(target: EditProfileFragment?)
}
