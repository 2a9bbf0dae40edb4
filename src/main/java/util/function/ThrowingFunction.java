package util.function;

/**
 * Same as {@link java.util.function.Function} but can throw exceptions
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {
    /**
     * Declared as throws Throwable, so callers must handle errors and checked exceptions alike.
     */
    R apply(T input) throws Throwable;
}
