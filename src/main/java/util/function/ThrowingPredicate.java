package util.function;

/**
 * Same as {@link java.util.function.Predicate} but can throw exceptions
 */
@FunctionalInterface
public interface ThrowingPredicate<T> {
    /**
     * Declared as throws Throwable, so callers must handle errors and checked exceptions alike.
     */
    boolean test(T input) throws Throwable;
}
