/* Stand-in for Firebase Auth (not served by any registry): only the members the app calls. */
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

/**
 * Holds the callbacks and multi-factor session for phone verification; the hint, timeout,
 * SMS-validation and activity setters ignore their arguments here, unlike Firebase, which applies
 * them.
 */
public class PhoneAuthOptions
{
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final MultiFactorSession session;

    private PhoneAuthOptions( Builder builder )
    {
        callbacks = builder.callbacks;
        session = builder.session;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static final class Builder
    {
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
        private MultiFactorSession session;

        public Builder setMultiFactorHint( PhoneMultiFactorInfo hint )
        {
            return this;
        }

        public Builder setMultiFactorSession( MultiFactorSession session )
        {
            this.session = session;
            return this;
        }

        public Builder setTimeout( Long timeout, TimeUnit unit )
        {
            return this;
        }

        public Builder requireSmsValidation( boolean require )
        {
            return this;
        }

        public Builder setActivity( Activity activity )
        {
            return this;
        }

        public Builder setCallbacks( PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks )
        {
            this.callbacks = callbacks;
            return this;
        }

        public PhoneAuthOptions build()
        {
            return new PhoneAuthOptions( this );
        }
    }
}
