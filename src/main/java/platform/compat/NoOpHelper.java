package platform.compat;

/**
 * Static method with an empty body; calling it has no effect.
 */
public final class NoOpHelper {
    public static void noOp() {
    }
}
