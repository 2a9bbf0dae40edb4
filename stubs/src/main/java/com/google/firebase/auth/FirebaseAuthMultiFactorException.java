/* Stand-in for Firebase Auth (not served by any registry): only the members the app calls. */
package com.google.firebase.auth;

/** Sign-in needs a second factor: thrown for an account with two-factor on (its resolver takes the SMS code). */
public class FirebaseAuthMultiFactorException extends FirebaseAuthException
{
    private final MultiFactorResolver resolver;

    public FirebaseAuthMultiFactorException( String errorCode, String message, MultiFactorResolver resolver )
    {
        super( errorCode, message );
        this.resolver = resolver;
    }

    public MultiFactorResolver getResolver()
    {
        return resolver;
    }
}
