/* Stand-in for Firebase Auth (not served by any registry): only the members the app calls. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.IdentityHashMap;
import java.util.Map;

import stubs.backend.BackendState;

/**
 * Signs in with e-mail and password against the accounts that the stand-in backend's
 * registration created (stubs.backend.BackendState); the signed-in user's ID token is a session
 * token that the stand-in backend accepts as "authorization". One instance per FirebaseApp.
 *
 * <p>A session kept from an earlier run (Firebase keeps the signed-in user on the device) is
 * given by the system property {@value #SESSION_PROPERTY}, the e-mail of an existing account: the
 * default app's instance starts signed in as that account.
 */
public class FirebaseAuth
{
    public static final String SESSION_PROPERTY = "standin.auth.session";

    // By the app object, not its name: an app made again under the same name gets a new instance.
    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new IdentityHashMap<>();

    private FirebaseUser currentUser;

    private FirebaseAuth( FirebaseApp app )
    {
        if( app.isDefaultApp() )
        {
            BackendState.Account account = BackendState.get().account( System.getProperty( SESSION_PROPERTY ) );
            if( account != null )
                currentUser = new FirebaseUser( account );
        }
    }

    public static FirebaseAuth getInstance()
    {
        return getInstance( FirebaseApp.getInstance() );
    }

    public static FirebaseAuth getInstance( FirebaseApp app )
    {
        synchronized( INSTANCES )
        {
            return INSTANCES.computeIfAbsent( app, key -> new FirebaseAuth( app ) );
        }
    }

    public synchronized FirebaseUser getCurrentUser()
    {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword( String email, String password )
    {
        BackendState state = BackendState.get();
        if( state.account( email ) == null )
            return Tasks.forException( new FirebaseAuthInvalidUserException( "ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier." ) );
        BackendState.Account account = state.checkPassword( email, password );
        if( account == null )
            return Tasks.forException( new FirebaseAuthInvalidCredentialsException( "ERROR_WRONG_PASSWORD",
                        "The password is invalid." ) );
        FirebaseUser user = new FirebaseUser( account );
        synchronized( this )
        {
            currentUser = user;
        }
        return Tasks.forResult( () -> user );
    }

    public void signOut()
    {
        FirebaseUser user;
        synchronized( this )
        {
            user = currentUser;
            currentUser = null;
        }
        if( user != null )
            BackendState.get().revokeTokens( user.account );
    }
}
