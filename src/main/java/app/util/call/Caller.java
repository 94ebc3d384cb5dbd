/*
 * Runs an Executable and returns its result. Executable.execute declares no checked exceptions.
 */
package app.util.call;

public interface Caller {
    <T> T executeTask(Executable<T> task);

    interface Executable<T> {
        T execute();
    }
}
