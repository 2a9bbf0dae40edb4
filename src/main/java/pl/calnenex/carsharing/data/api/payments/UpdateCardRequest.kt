package pl.calnenex.carsharing.data.api.payments

/**
 * Запрос на изменение карты
 * @property cardId Идентификатор карты
 * @property name Наименование карты
 */
data class UpdateCardRequest(
        val cardId: Int,
        val name: String
)
