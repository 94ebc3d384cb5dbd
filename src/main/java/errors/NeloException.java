package errors;

/**
 * Thrown by the crash logger when its setup or an argument is invalid.
 */
public final class NeloException extends Exception {
    public NeloException(String message) {
        super(message);
    }
}
