/*
 * Separates company cards from personal ones; Card.isPrivate checks for PERSONAL.
 */
package pl.calnenex.carsharing.data.api.registration

enum class CardCharacterType {
    COMPANY,
    PERSONAL
}
