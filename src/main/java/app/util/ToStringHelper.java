package app.util;

/**
 * String building shared by generated toString and argument checks.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** The message followed by the index, e.g. "... Argument index: 2". */
    public static String concat(int index, String message) {
        return message + index;
    }

    /** Appends the last value and the suffix to a partly built string and returns the text. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
