/*
 * Unchecked serialization error; extending IllegalArgumentException lets callers catch it as
 * invalid input.
 */
package serialization;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
