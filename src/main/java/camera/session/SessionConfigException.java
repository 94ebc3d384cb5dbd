/*
 * Unchecked exception that carries only a message, with no cause attached.
 */
package camera.session;

public final class SessionConfigException extends RuntimeException {
    public SessionConfigException(String message) {
        super(message);
    }
}
