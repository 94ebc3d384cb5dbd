/*
 * A checked serialization exception for a parse failure, built from a message only.
 */
package app.util.core;

public final class ParseFailureException extends SerializationException {

    private static final long serialVersionUID = 1L;

    public static final int DEFAULT_CODE = 0;

    public ParseFailureException(String message) {
        super(message);
    }

}
