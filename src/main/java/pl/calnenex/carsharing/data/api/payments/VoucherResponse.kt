package pl.calnenex.carsharing.data.api.payments

/**
 * Ответ по ваучеру
 *
 * @property code Код ваучера
 * @property description текстовое описание
 * @property success В случае успеха `true`. Иначе `false`
 */
data class VoucherResponse(
        var code: String?,
        var description: String,
        var success: Boolean
)
