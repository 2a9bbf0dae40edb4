/*
 * Immutable holder for a single object reference.
 */
package app.util;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
