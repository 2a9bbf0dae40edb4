package com.ixlera.sdk.client.model;

/**
 * Body of the basic information update.
 */
public class UpdateAccountBasicInformation {
    public String firstName;
    public String lastName;
}
