package account

import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.account.MultiFactorResponse

object MultiFactorMapper : Function<MultiFactorResponse, Boolean> {
    /**
     * A missing flag counts as off, since a stream cannot carry null.
     */
    override fun apply(response: MultiFactorResponse): Boolean =
        response.multiFactorEnabled == true
}
