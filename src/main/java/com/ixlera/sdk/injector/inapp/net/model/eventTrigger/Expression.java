package com.ixlera.sdk.injector.inapp.net.model.eventTrigger;

/**
 * A condition on one parameter of the triggering event: its logic (e.g. EQUAL), the type the
 * value is compared as (e.g. NUMBER) and the value.
 */
public class Expression {

    private Attribute attribute = new Attribute();
    private Constraint constraint = new Constraint();

    public Attribute getAttribute() {
        return attribute;
    }

    public Constraint getConstraint() {
        return constraint;
    }

    public static class Attribute {

        private String param;

        public String getParam() {
            return param;
        }
    }

    public static class Constraint {

        private String logic;
        private String type;
        private Object value;

        public String getLogic() {
            return logic;
        }

        public String getType() {
            return type;
        }

        public Object getValue() {
            return value;
        }
    }
}
