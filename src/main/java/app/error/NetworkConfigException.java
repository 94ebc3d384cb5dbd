/*
 * Unchecked exception holding only a message, so callers need not declare it.
 */
package app.error;

public final class NetworkConfigException extends RuntimeException {
    public NetworkConfigException(String message) {
        super(message);
    }
}
