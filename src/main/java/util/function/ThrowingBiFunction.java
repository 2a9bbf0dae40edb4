package util.function;

/**
 * Same as {@link java.util.function.BiFunction} but can throw exceptions
 */
@FunctionalInterface
public interface ThrowingBiFunction<T1, T2, R> {
    /**
     * Declared as throws Throwable, so callers must handle errors and checked exceptions alike.
     */
    R apply(T1 input1, T2 input2) throws Throwable;
}
