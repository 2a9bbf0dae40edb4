/* Stand-in for Firebase Auth (not served by any registry): only the members the app calls. */
package com.google.firebase.auth;

public class PhoneMultiFactorGenerator
{
    public static PhoneMultiFactorAssertion getAssertion( PhoneAuthCredential credential )
    {
        return new PhoneMultiFactorAssertion( credential );
    }
}
