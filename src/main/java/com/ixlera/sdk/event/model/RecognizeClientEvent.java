package com.ixlera.sdk.event.model;

import com.ixlera.sdk.event.Event;

import java.util.HashMap;

/**
 * Tells the backend who an anonymous client is, by the attributes given.
 */
public class RecognizeClientEvent extends Event {

    public RecognizeClientEvent(HashMap<String, Object> attributes) {
        super("client.recognize", "Client was recognized", attributes);
    }
}
