package com.ixlera.sdk.client.model;

import java.util.Map;

/**
 * The client's personal information as the backend holds it.
 */
public class GetAccountInformation {
    public String email;
    public String phone;
    public String firstName;
    public String lastName;
    public String customId;
    public Map<String, Object> attributes;
}
