/* Stand-in for Firebase Auth (not served by any registry): only the members the app calls. */
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException
{
    public FirebaseAuthInvalidUserException( String errorCode, String message )
    {
        super( errorCode, message );
    }
}
