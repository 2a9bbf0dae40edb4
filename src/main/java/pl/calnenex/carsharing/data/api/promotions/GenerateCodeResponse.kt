/*
 * Holds the state of a generated code, with every field optional.
 */
package pl.calnenex.carsharing.data.api.promotions

/**
 * All eight fields are nullable strings, and dates are not parsed here.
 */
data class GenerateCodeResponse(
    val codeStatus: String?,
    val codeImageUrl: String?,
    val nextGenerationDate: String?,
    val generationDate: String?,
    val expirationDate: String?,
    val startDate: String?,
    val endData: String?,
    val details: String?,
)
