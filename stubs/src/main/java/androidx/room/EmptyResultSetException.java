// Stand-in for androidx.room.EmptyResultSetException of androidx.room:room-rxjava2 (not served).
package androidx.room;

/** Thrown by a query of a Single when it returns no row. */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
