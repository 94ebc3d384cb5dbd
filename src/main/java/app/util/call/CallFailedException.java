/*
 * Unchecked exception that carries a message and a cause, so it can wrap a failure without being
 * declared.
 */
package app.util.call;

public final class CallFailedException extends RuntimeException {
    public CallFailedException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
