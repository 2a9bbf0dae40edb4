/*
 * An Rx Function that authenticates the SDK Client with the token's access token and user id under
 * the OAUTH identity provider. The result goes to a new AuthenticateCallback, so the mapped value
 * is always Unit.
 */
package account

import com.ixlera.sdk.client.Client
import com.ixlera.sdk.client.model.ClientIdentityProvider
import app.callbacks.WindowInsetsListener
import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.util.api.login.IxleraAuthToken

object AuthenticateMapper : Function<IxleraAuthToken, Unit> {
    override fun apply(t: IxleraAuthToken) {
        Client
            .authenticate(
                t.accessToken, ClientIdentityProvider.OAUTH,
                null, null, t.userId
            )
            .execute(WindowInsetsListener(), AuthenticateCallback())
    }
}
