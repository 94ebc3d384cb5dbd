package errors;

import android.util.Log;

/**
 * Error output of the crash logger.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** Logs the prefix followed by the exception as an error under tag. */
    public static void log(Throwable error, StringBuilder prefix, String tag) {
        prefix.append(error);
        Log.e(tag, prefix.toString());
    }

    /**
     * Name of a result code of the log server's ackedAppend call: 1 is success, 3 a denied
     * message, anything else an error.
     */
    public static String codeName(int code) {
        switch (code) {
            case 1:
                return "OK";
            case 3:
                return "DENY";
            default:
                return "ERROR(" + code + ")";
        }
    }
}
