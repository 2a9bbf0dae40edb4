/*
 * Evaluates one trigger expression against the event's parameter of the given name. EXISTS and
 * NOT_EXISTS look only at whether that parameter is present; every other operator fails when the
 * parameter or the expected value is null, and otherwise compares the two as numbers, booleans or
 * strings according to the type. Operator and type are matched case-insensitively, and a null type
 * means STRING.
 */
package com.ixlera.sdk.injector.inapp.expressions;

import com.ixlera.sdk.event.Event;

import java.util.Locale;

/**
 * Checks an expression of an event trigger against the triggering event's parameter: logic is one
 * of EQUAL, NOT_EQUAL, CONTAINS, NOT_CONTAINS, STARTS_WITH, ENDS_WITH, GREATER, GREATER_OR_EQUAL,
 * LESS, LESS_OR_EQUAL, EXISTS, NOT_EXISTS; type (STRING, NUMBER, BOOLEAN) says how the values
 * compare. Anything else is not fulfilled.
 */
public final class ExpressionLogicHelper {

    private ExpressionLogicHelper() {
    }

    public static boolean isConditionFullfiled(Event event, String attributeName, String logic, String type, Object value) {
        Object actual = event.getParams() != null ? event.getParams().get(attributeName) : null;
        String operator = logic == null ? "" : logic.toUpperCase(Locale.US);
        if (operator.equals("EXISTS")) {
            return actual != null;
        }
        if (operator.equals("NOT_EXISTS")) {
            return actual == null;
        }
        if (actual == null || value == null) {
            return false;
        }
        // Any type other than NUMBER and BOOLEAN falls through to string comparison.
        String valueType = type == null ? "STRING" : type.toUpperCase(Locale.US);
        if (valueType.equals("NUMBER")) {
            // Both sides are parsed, so a parameter "5" and an expected 5.0 compare equal, while
            // text that is not a number fails every operator.
            Double left = toNumber(actual);
            Double right = toNumber(value);
            if (left == null || right == null) {
                return false;
            }
            // Double.compareTo counts NaN as equal to itself and above every other number, so NaN
            // EQUAL NaN holds.
            int compared = left.compareTo(right);
            switch (operator) {
                case "EQUAL":
                    return compared == 0;
                case "NOT_EQUAL":
                    return compared != 0;
                case "GREATER":
                    return compared > 0;
                case "GREATER_OR_EQUAL":
                    return compared >= 0;
                case "LESS":
                    return compared < 0;
                case "LESS_OR_EQUAL":
                    return compared <= 0;
                default:
                    return false;
            }
        }
        if (valueType.equals("BOOLEAN")) {
            // parseBoolean is true only for "true" in any case, so "yes", "1" or 1 all read as
            // false.
            boolean left = Boolean.parseBoolean(String.valueOf(actual));
            boolean right = Boolean.parseBoolean(String.valueOf(value));
            switch (operator) {
                case "EQUAL":
                    return left == right;
                case "NOT_EQUAL":
                    return left != right;
                default:
                    return false;
            }
        }
        // Strings compare case-sensitively: CONTAINS with "Premium plan" and "plan" holds, but
        // with "Plan" it does not.
        String left = String.valueOf(actual);
        String right = String.valueOf(value);
        switch (operator) {
            case "EQUAL":
                return left.equals(right);
            case "NOT_EQUAL":
                return !left.equals(right);
            case "CONTAINS":
                return left.contains(right);
            case "NOT_CONTAINS":
                return !left.contains(right);
            case "STARTS_WITH":
                return left.startsWith(right);
            case "ENDS_WITH":
                return left.endsWith(right);
            default:
                return false;
        }
    }

    /**
     * Numbers convert directly; anything else goes through its string form, and parseDouble trims
     * surrounding whitespace, so " 42 " gives 42.0.
     */
    private static Double toNumber(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
