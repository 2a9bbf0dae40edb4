/*
 * Holds one promotion's details as an immutable value whose equality, hashing and copy cover every
 * property listed.
 */
package pl.calnenex.carsharing.data.api.promotions

import java.time.LocalDateTime

/**
 * All properties are nullable and default to null except userFulfillConditions, which defaults to
 * false; some dates stay raw strings while others are LocalDateTime values.
 */
data class PromotionDetails(
        val id: Int? = null,
        val details: String? = null,
        val lockTime: Int? = null,
        val expirationTime: Int? = null,
        val startDate: String? = null,
        val endDate: String? = null,
        val generateCodeLabel: String? = null,
        val generateCodeUrl: String? = null,
        val codeStatus: PromotionCodeStatus? = null,
        val codeImageUrl: String? = null,
        val nextGenerationDate: String? = null,
        val generationDate: LocalDateTime? = null,
        val expirationDate: LocalDateTime? = null,
        val userFulfillConditions: Boolean?=false,
)
