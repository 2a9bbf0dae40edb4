/*
 * Groups car models under an id; all other fields are nullable.
 */
package pl.calnenex.carsharing.data.api.radar

class CarModelGroup(
        val id: Int,
        val name: String? = null,
        val carGroupId: Int? = null,
        val imageUrl: String? = null,
        val carModels: List<CarModelSimple>? = null
)
