package mailverification

/**
 * The presenter of MailVerificationFragment, as the fragment holds it.
 */
interface MailVerificationContract
