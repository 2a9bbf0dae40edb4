/* Stand-in for Firebase Auth (not served by any registry): only the members the app calls. */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * The SMS of a sign-in's second factor (a multi-factor session of the stand-in FirebaseAuth) is
 * sent to the account's phone: its code is logged with the stand-in backend's calls. Any other
 * phone verification fails at once through its callbacks.
 */
public class PhoneAuthProvider
{
    public static void verifyPhoneNumber( PhoneAuthOptions options )
    {
        if( options.session instanceof FirebaseAuth.SmsSession )
            options.callbacks.onCodeSent( ( (FirebaseAuth.SmsSession) options.session ).send(), new ForceResendingToken() );
        else
            options.callbacks.onVerificationFailed(
                    new FirebaseAuthException( "ERROR_OPERATION_NOT_ALLOWED", "No SMS verification in the stand-in" ) );
    }

    public static PhoneAuthCredential getCredential( String verificationId, String smsCode )
    {
        return new PhoneAuthCredential( verificationId, smsCode );
    }

    public static class ForceResendingToken
    {
    }

    public abstract static class OnVerificationStateChangedCallbacks
    {
        public abstract void onVerificationCompleted( PhoneAuthCredential credential );

        public abstract void onVerificationFailed( FirebaseException e );

        public void onCodeSent( String verificationId, ForceResendingToken token )
        {
        }

        public void onCodeAutoRetrievalTimeOut( String verificationId )
        {
        }
    }
}
