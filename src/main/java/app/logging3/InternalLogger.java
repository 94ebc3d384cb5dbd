/*
 * Static helpers for the logging package; emitMessage writes one line to standard error, prefixed
 * with "SLF4J: ".
 */
package app.logging3;

public final class InternalLogger {
    public static CallerResolver securityManagerInstance;
    public static boolean initialized;

    // Exposes the protected call stack of SecurityManager.
    public static final class CallerResolver extends SecurityManager {
        @Override
        public final Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }

    /**
     * Writes straight to System.err, so it does not depend on any logger.
     */
    public static final void emitMessage(String msg) {
        System.err.println("SLF4J: " + msg);
    }
}
