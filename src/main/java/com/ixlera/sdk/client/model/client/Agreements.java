package com.ixlera.sdk.client.model.client;

/**
 * The client's marketing agreements, sent with a sign-in.
 */
public class Agreements {
    public Boolean email;
    public Boolean sms;
    public Boolean push;
}
