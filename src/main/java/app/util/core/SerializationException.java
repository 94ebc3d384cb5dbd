/*
 * A checked base exception for serialization errors, built from a message, a cause or nothing;
 * ParseFailureException extends it.
 */
package app.util.core;

public class SerializationException extends Exception {

    private static final long serialVersionUID = 1L;

    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(Throwable throwable) {
        super(throwable);
    }

    public SerializationException() {
        super();
    }

}
