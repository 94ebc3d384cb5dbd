package serialization;

import text.ToStringHelper;

/**
 * Raised when a decoder reports a field index the descriptor does not define.
 */
public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super(ToStringHelper.concat(index, "An unknown field for index "));
    }
}
