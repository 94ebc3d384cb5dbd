/*
 * Forwards every call to whatever resolveDelegate picks. That is the delegate once it is set,
 * otherwise NopLogger if the async flag was true at creation, otherwise a lazily built uF.a_2
 * bound to this logger, its name and the shared event queue. Identity rests on the name alone.
 * initDelegateMethod finds the delegate's public log(uF.b_2) method by reflection and caches both
 * the Method and whether it exists.
 */
package app.logging3;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class DelegatingLogger implements tF.b_2 {
    /**
     * Set from outside and read without locking; volatile makes a newly set delegate visible to
     * the next call on any thread.
     */
    public volatile tF.b_2 delegate;

    /**
     * Fixed at construction; LoggerFactory passes its initialized flag here.
     */
    public final boolean async;
    /**
     * Null until initDelegateMethod first runs, then holds its cached answer so the reflective
     * lookup happens once.
     */
    public Boolean delegateAvailable;
    public Method logMethod;
    public final Queue<uF.c_2> eventQueue;
    public final String name;
    public uF.a_2 fallbackLogger;

    public DelegatingLogger(String name, LinkedBlockingQueue eventQueue, boolean async) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.async = async;
    }

    @Override
    public final boolean a() {
        return resolveDelegate().a();
    }

    @Override
    public final boolean b() {
        return resolveDelegate().b();
    }

    @Override
    public final void c(String msg) {
        resolveDelegate().c(msg);
    }

    @Override
    public final boolean d() {
        return resolveDelegate().d();
    }

    @Override
    public final boolean e() {
        return resolveDelegate().e();
    }

    /**
     * Requires the exact class, then compares names, which matches hashCode using only the name.
     */
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (otherObject == null || DelegatingLogger.class != otherObject.getClass()) {
            return false;
        }
        return this.name.equals(((DelegatingLogger) otherObject).name);
    }

    @Override
    public final void f(String message, Integer result, Object statusCode) {
        resolveDelegate().f(message, result, statusCode);
    }

    @Override
    public final void g(String s, mF.c_2 marker) {
        resolveDelegate().g(s, marker);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void h(String format, Throwable t) {
        resolveDelegate().h(format, t);
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final boolean j() {
        return resolveDelegate().j();
    }

    @Override
    public final void i(Object cause, String message) {
        resolveDelegate().i(cause, message);
    }

    @Override
    public final void k(String msg) {
        resolveDelegate().k(msg);
    }

    @Override
    public final void l(String msg) {
        resolveDelegate().l(msg);
    }

    @Override
    public final boolean m(int level) {
        return resolveDelegate().m(level);
    }

    /**
     * Checks run in order, and the fallback is built on first need, then reused: with delegate
     * null and async false, two calls return the same uF.a_2.
     */
    public final tF.b_2 resolveDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.async) {
            return NopLogger.INSTANCE;
        }
        if (this.fallbackLogger == null) {
            uF.a_2 ql = new uF.a_2();
            ql.b = this;
            ql.a = this.name;
            ql.c = this.eventQueue;
            this.fallbackLogger = ql;
        }
        return this.fallbackLogger;
    }

    /**
     * The delegate must be non-null on the first call, since getClass is invoked on it; later
     * calls return the cached answer even if the delegate has changed.
     */
    public final boolean initDelegateMethod() {
        Boolean bool = this.delegateAvailable;
        if (bool != null) {
            return bool.booleanValue();
        }
        try {
            Class clz = this.delegate.getClass();
            Class[] clsArr = new Class[1];
            clsArr[0] = uF.b_2.class;
            this.logMethod = clz.getMethod("log", clsArr);
            this.delegateAvailable = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            this.delegateAvailable = Boolean.FALSE;
        }
        return this.delegateAvailable;
    }
}
