package com.ixlera.sdk.client.model.client;

import java.util.HashMap;

/**
 * The client's custom attributes, sent with a sign-in.
 */
public class Attributes extends HashMap<String, Object> {
}
