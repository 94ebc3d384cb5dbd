/*
 * Base logger whose final logging methods each forward to the abstract dispatch with a fixed
 * integer level and an optional argument array, so subclasses supply delivery through dispatch. On
 * deserialization, readResolve replaces the instance with tF.d_2.c applied to getName.
 */
package app.logging3;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class AbstractLogger implements tF.b_2, Serializable {
    private static final long serialVersionUID = -2529255052481744503L;

    public abstract void dispatch(int i, Object[] args);

    public Object readResolve() throws ObjectStreamException {
        return tF.d_2.c(getName());
    }

    @Override
    public final void k(String message) {
        dispatch(2, null);
    }

    @Override
    public final void i(Object t, String message) {
        dispatch(5, new Object[]{t});
    }

    @Override
    public final void l(String message) {
        dispatch(5, null);
    }

    @Override
    public final void g(String msg, mF.c_2 marker) {
        dispatch(5, null);
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public final void c(String message) {
        dispatch(1, null);
    }

    @Override
    public final void h(String format, Throwable t) {
        dispatch(1, null);
    }

    /**
     * A Throwable obj is left out of the array: f(msg, 404, "x") dispatches level 5 with [404,
     * "x"], while a Throwable obj gives [404].
     */
    @Override
    public final void f(String message, Integer statusCode, Object obj) {
        if (obj instanceof Throwable) {
            dispatch(5, new Object[]{statusCode});
        } else {
            dispatch(5, new Object[]{statusCode, obj});
        }
    }
}
