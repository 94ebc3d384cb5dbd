package logging;

import android.util.Log;

/**
 * Debug output of the crash logger: a message is written only while its debug flag is on.
 */
public final class NeloLogger {
    private NeloLogger() {
    }

    public static void d(String tag, String message, boolean debug) {
        if (debug) {
            Log.d(tag, message);
        }
    }
}
