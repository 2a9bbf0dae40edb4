package pl.calnenex.carsharing.data.api.payments

import pl.calnenex.carsharing.data.api.registration.CardCharacterType
import pl.calnenex.carsharing.data.api.registration.CardStatus
import pl.calnenex.carsharing.data.api.registration.CardType

/**
 * Ответ на изменение карты
 * @property id Идентификатор карты
 * @property status Статус карты
 * @property suffix Суффикс номера карты
 * @property expirationDate Срок действия
 * @property characterType Тип владельца
 * @property type Тип карты
 * @property ownerFirstName Имя владельца карты
 * @property ownerLastName Фамилия владельца карты
 * @property name Наименование карты
 */
class UpdateCardResponse(
        val id: Int?,
        val status: CardStatus,
        val suffix: String?,
        val expirationDate: String?,
        val characterType: CardCharacterType,
        val type: CardType,
        val ownerFirstName: String?,
        val ownerLastName: String?,
        val name: String?
)
