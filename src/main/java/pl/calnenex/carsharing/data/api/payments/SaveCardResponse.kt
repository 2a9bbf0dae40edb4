package pl.calnenex.carsharing.data.api.payments

import pl.calnenex.carsharing.data.api.registration.CardStatus
import com.google.gson.annotations.SerializedName

/**
 * Ответ при добавлении карты
 *
 * @property cardStatus Статус карты
 * @property url Адрес проверки 3Ds
 */
data class SaveCardResponse(
        @SerializedName("cardStatus")
        var cardStatus: CardStatus?,
        @SerializedName("3ds_url")
        var url: String?)
