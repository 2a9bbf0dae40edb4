package pl.calnenex.carsharing.data.api.registration

/**
 * Payment card brand, one value per recognised card network.
 */
enum class CardType{
    //Visa
VISA,

    //MasterCard
MASTERCARD,

    //Maestro
MAESTRO,

    //American Express
AMEX,

    //Diners
DINERS,

    //All other credit cards (unknown type).
OTHER
}
