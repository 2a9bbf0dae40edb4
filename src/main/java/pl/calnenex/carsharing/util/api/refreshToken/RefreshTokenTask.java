package pl.calnenex.carsharing.util.api.refreshToken;

import util.function.a_2;

/**
 * This task is stateless. run() only delegates to a static method of RefreshTokenRequestImpl.
 */
public final class RefreshTokenTask implements a_2 {

    @Override
    public final void run() {
        RefreshTokenRequestImpl.noOpRefreshTokenLambda();
    }
}
