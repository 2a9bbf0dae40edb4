/*
 * One model's pricing: nullable identifiers with a required, non-null list of packages.
 */
package pl.calnenex.carsharing.data.api.prices

data class PricingResponse(

    val id: Long?,

    val name: String?,

    val modelName: String?,

    val modelId: Long?,

    val packages: List<PricingPackage>

)
