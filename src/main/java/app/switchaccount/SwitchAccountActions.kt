package app.switchaccount

/**
 * The presenter of SwitchAccountFragment, as the fragment holds it.
 */
interface SwitchAccountActions
