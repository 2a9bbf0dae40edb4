package ui.regulations

/**
 * The presenter of RegulationsVerificationFragment, as the fragment holds it.
 */
interface FragmentSubcomponent
