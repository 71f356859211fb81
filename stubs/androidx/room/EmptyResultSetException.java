// Stand-in for room-rxjava2's androidx.room.EmptyResultSetException (not served): the error a
// Single query reports when no row matches.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
