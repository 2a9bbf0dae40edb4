/* Stand-in for Firebase Auth (not served by any registry): only the members the app calls. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import stubs.backend.BackendState;

/** The signed-in user; its ID token is a stand-in backend session token, valid for an hour. */
public class FirebaseUser
{
    private static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000L;

    final BackendState.Account account;
    private GetTokenResult token;

    FirebaseUser( BackendState.Account account )
    {
        this.account = account;
    }

    /** forceRefresh, or an expired token, issues a new one. */
    public synchronized Task<GetTokenResult> getIdToken( boolean forceRefresh )
    {
        // The expiry is in seconds since the epoch, as Firebase gives it.
        if( forceRefresh || token == null || token.getExpirationTimestamp() * 1000 <= System.currentTimeMillis() )
            token = new GetTokenResult( BackendState.get().issueToken( account ),
                        ( System.currentTimeMillis() + TOKEN_LIFETIME_MS ) / 1000 );
        return Tasks.forResult( token );
    }
}
