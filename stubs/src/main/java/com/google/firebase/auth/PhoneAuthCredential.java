/* Stand-in for Firebase Auth (not served by any registry): only the members the app calls. */
package com.google.firebase.auth;

public class PhoneAuthCredential
{
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential( String verificationId, String smsCode )
    {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
