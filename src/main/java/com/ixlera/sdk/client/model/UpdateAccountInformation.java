package com.ixlera.sdk.client.model;

import java.util.Map;

/**
 * Body of the personal information update.
 */
public class UpdateAccountInformation {
    public String email;
    public String phone;
    public String firstName;
    public String lastName;
    public Map<String, Object> attributes;
}
