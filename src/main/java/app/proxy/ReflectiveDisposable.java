/*
 * Adapts one reflective method call to Disposer.Disposable: dispose invokes the stored method on
 * the stored receiver, with the stored argument as its single parameter.
 */
package app.proxy;

import java.lang.reflect.Method;

public final class ReflectiveDisposable implements Disposer.Disposable {
    public final Method method;
    public final Object receiver;
    public final Object argument;

    public ReflectiveDisposable(Method method, Object receiver, Object argument) {
        this.method = method;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        try {
            Object[] args = new Object[]{this.argument};
            this.method.invoke(this.receiver, args);
        } catch (Throwable e) {
            // Any failure is rethrown unchecked and unchanged, including the
            // InvocationTargetException that wraps an exception from the invoked method itself.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
