package com.ixlera.sdk.injector.inapp.net.model.eventTrigger;

import java.util.ArrayList;
import java.util.List;

/**
 * An event (by its action) that shows a message when all of its expressions hold.
 */
public class EventTrigger {

    private String event;
    private List<Expression> expressions = new ArrayList<>();

    public String getEvent() {
        return event;
    }

    public List<Expression> getExpressions() {
        return expressions;
    }
}
