package drametor

/**
 * The suspend-rental screen's presenter as its fragment holds it; the fragment reaches every
 * member through SuspendRentalPresenter.
 */
interface SuspendRentalContract
