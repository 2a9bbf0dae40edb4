/*
 * Carries counts of confirmed and total service jobs, the job list, PIN flags with an optional
 * PIN, and program membership.
 */
package pl.calnenex.carsharing.data.api.solveto

import java.io.Serializable

/**
 * Fields from odometer onward are nullable and may be absent.
 */
data class ProCarSupportResponse(
        val confirmedServiceJobs: Int,
        val pinAvailable: Boolean,
        val pinGenerated: Boolean,
        val serviceJobs: List<ServiceJob>,
        val state: String,
        val totalServiceJobs: Int,
        val transactionPin: String?,
        val userInProsumerProgram: Boolean,
        val odometer: Int?,
        val totalServicesCompleted: Int?,
        val technicalSupportStatus: TechnicalSupportStatus?,
        val displayNavigationDetails: Boolean?
): Serializable
