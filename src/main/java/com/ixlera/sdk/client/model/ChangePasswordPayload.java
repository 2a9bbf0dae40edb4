/*
 * Immutable body of a password change, carrying the current, new and repeated password. Nothing
 * here checks that the new and repeated values match.
 */
package com.ixlera.sdk.client.model;

/**
 * Body of the password change.
 */
public class ChangePasswordPayload {
    public final String actualPassword;
    public final String newPassword;
    public final String repeatedPassword;

    public ChangePasswordPayload(String actualPassword, String newPassword, String repeatedPassword) {
        this.actualPassword = actualPassword;
        this.newPassword = newPassword;
        this.repeatedPassword = repeatedPassword;
    }
}
