/*
 * Wraps the preferred subject id as a single integer field for a partial update.
 */
package pl.calnenex.carsharing.data.api.account

class PatchedSubjectId(
    val preferredSubjectId: Int
)
