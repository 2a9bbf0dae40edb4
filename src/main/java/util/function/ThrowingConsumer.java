package util.function;

/**
 * Same as {@link java.util.function.Consumer} but can throw exceptions
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {
    /**
     * Declared as throws Throwable, so callers must handle errors and checked exceptions alike.
     */
    void accept(T t) throws Throwable;
}
