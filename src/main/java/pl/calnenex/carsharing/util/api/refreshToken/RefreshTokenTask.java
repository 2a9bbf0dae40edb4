/*
 * Stateless action whose run() only calls RefreshTokenRequestImpl.noOpRefreshTokenLambda().
 */
package pl.calnenex.carsharing.util.api.refreshToken;

import io.reactivex.rxjava3.functions.Action;

public final class RefreshTokenTask implements Action {

    @Override
    public final void run() {
        RefreshTokenRequestImpl.noOpRefreshTokenLambda();
    }
}
