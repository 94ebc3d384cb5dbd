/*
 * Each frame returns the frame of its caller, so a chain of frames can be walked outward.
 */
package coroutines;

public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();
}
