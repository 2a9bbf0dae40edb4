/*
 * Ignores the incoming pair and maps the owner's session Single to the user's first name through
 * FirstNameMapper, signing the owner out when that session errors.
 */
package account

import kotlin.Pair
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single

class ProfileLoadMapper(private val owner: AccountController) : Function<Pair<*, *>, Single<String>> {
    override fun apply(t: Pair<*, *>): Single<String> =
        owner.getSessionObservable()
            .map(FirstNameMapper)
            .doOnError(SessionResetConsumer(owner))
}
