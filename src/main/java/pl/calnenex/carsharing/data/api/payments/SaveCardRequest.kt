package pl.calnenex.carsharing.data.api.payments

/**
 * Запрос на добавление карты
 *
 * @property card Номер карты
 * @property cvv Код Cvv
 * @property suffix Суффикс номера карты
 * @property expirationDate Срок действия
 * @property ownerFirstName Имя владельца карты
 * @property ownerLastName Фамилия владельца карты
 * @property characterType Тип владельца
 * @property type Тип карты
 * @property name Наименование карты
 */
data class SaveCardRequest(
        val card: String?,
        val cvv: String?,
        val suffix: String?,
        val expirationDate: String?,
        val ownerFirstName: String?,
        val ownerLastName: String?,
        val characterType: String?,
        val type: String?,
        val name: String
)
