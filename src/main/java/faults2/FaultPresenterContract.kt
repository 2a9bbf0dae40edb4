package faults2

/**
 * The presenter, as its screen hands it out (ReportProblemFragment's presenter).
 */
interface FaultPresenterContract
