/*
 * Unchecked exception holding only a message, so callers need not declare it.
 */
package app.error;

public final class ValidationException extends RuntimeException {
    public ValidationException(String message) {
        super(message);
    }
}
