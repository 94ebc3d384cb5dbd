/*
 * Unchecked exception holding only a message, so callers need not declare it.
 */
package app.error;

public final class ApiResponseException extends RuntimeException {
    public ApiResponseException(String message) {
        super(message);
    }
}
