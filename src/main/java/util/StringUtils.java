package util;

import android.text.TextUtils;

import errors.NeloException;

/**
 * String checks of the crash logger.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** value, or fallback when value is null or empty. */
    public static String orDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /** Throws when value is null or empty. */
    public static void requireNonEmpty(String value) throws NeloException {
        if (TextUtils.isEmpty(value)) {
            throw new NeloException("value is null or empty");
        }
    }
}
