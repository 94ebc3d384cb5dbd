/*
 * Serialization error whose message states the unrecognized field index, such as 7.
 */
package serialization;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }
}
