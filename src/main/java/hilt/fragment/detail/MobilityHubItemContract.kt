package hilt.fragment.detail

/**
 * The presenter, as its screen hands it out (MobilityHubItemFragment's presenter).
 */
interface MobilityHubItemContract
