package account

import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.account.MultiFactorResponse

object MultiFactorMapper : Function<MultiFactorResponse, Boolean?> {
    /**
     * Passes a null flag on unchanged, so consumers must accept a missing value.
     */
    override fun apply(response: MultiFactorResponse): Boolean? =
        response.multiFactorEnabled
}
