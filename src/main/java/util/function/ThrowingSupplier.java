package util.function;

/**
 * Same as {@link java.util.function.Supplier} but can throw exceptions
 */
@FunctionalInterface
public interface ThrowingSupplier<T> {
    /**
     * Declared as throws Throwable, so callers must handle errors and checked exceptions alike.
     */
    T get() throws Throwable;
}
