/* Stand-in for Firebase Auth (not served by any registry): only the members the app calls. */
package com.google.firebase.auth;

public class PhoneMultiFactorInfo extends MultiFactorInfo
{
    private final String phoneNumber;

    PhoneMultiFactorInfo( String phoneNumber )
    {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }
}
