/* Stand-in for Firebase Auth (not served by any registry): only the members the app calls. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.IdentityHashMap;
import java.util.List;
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
        // Two-factor on (user/mfa): the sign-in waits for the code of an SMS to the account's phone.
        if( account.mfaEnabled && account.phoneNo != null )
            return Tasks.forException( new FirebaseAuthMultiFactorException( "ERROR_MULTI_FACTOR_AUTH_REQUIRED",
                        "A second factor is required to sign in.", new SecondFactor( account ) ) );
        return Tasks.forResult( signIn( account ) );
    }

    private AuthResult signIn( BackendState.Account account )
    {
        FirebaseUser user = new FirebaseUser( account );
        synchronized( this )
        {
            currentUser = user;
        }
        return () -> user;
    }

    /**
     * The SMS session of a sign-in's second factor: PhoneAuthProvider.verifyPhoneNumber sends its
     * code to the account's phone (logged with the stand-in backend's calls, as the text message
     * the phone gets), and resolveSignIn accepts that code under its verification id.
     */
    static final class SmsSession extends MultiFactorSession
    {
        final String phone;
        String verificationId, code;

        SmsSession( String phone )
        {
            this.phone = phone;
        }

        synchronized String send()
        {
            verificationId = java.util.UUID.randomUUID().toString();
            code = BackendState.code();
            BackendState.get().sent( phone, code );
            return verificationId;
        }

        synchronized boolean accepts( PhoneAuthCredential credential )
        {
            return code != null && code.equals( credential.smsCode ) && verificationId.equals( credential.verificationId );
        }
    }

    /** The resolver of a sign-in that needs its second factor: the account's phone is its one hint. */
    private final class SecondFactor extends MultiFactorResolver
    {
        private final BackendState.Account account;
        private final SmsSession session;

        SecondFactor( BackendState.Account account )
        {
            this.account = account;
            session = new SmsSession( account.phoneNo );
        }

        @Override
        public List<MultiFactorInfo> getHints()
        {
            return List.of( new PhoneMultiFactorInfo( account.phoneNo ) );
        }

        @Override
        public MultiFactorSession getSession()
        {
            return session;
        }

        @Override
        public Task<AuthResult> resolveSignIn( MultiFactorAssertion assertion )
        {
            if( !( assertion instanceof PhoneMultiFactorAssertion ) || !session.accepts( ( (PhoneMultiFactorAssertion) assertion ).credential ) )
                return Tasks.forException( new FirebaseAuthInvalidCredentialsException( "ERROR_INVALID_VERIFICATION_CODE",
                            "The SMS verification code is invalid." ) );
            return Tasks.forResult( signIn( account ) );
        }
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
