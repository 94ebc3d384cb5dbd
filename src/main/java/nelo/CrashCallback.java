package nelo;

/**
 * What the crash handler does on an uncaught exception: nothing, send silently, or ask the user
 * in a dialog first.
 */
public enum CrashCallback {
    NONE,
    SLIENT,
    DIALOG
}
