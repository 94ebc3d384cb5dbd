/*
 * Owns one LoggerFactory, returned by every a() call, and throws UnsupportedOperationException
 * from b() instead of returning a string.
 */
package app.logging3;

import java.util.concurrent.ConcurrentHashMap;

public final class ThreadLocalServiceProvider implements wF.a_2 {
    public final LoggerFactory loggerFactory = new LoggerFactory();

    public ThreadLocalServiceProvider() {
        new ConcurrentHashMap<>();
        new ThreadLocal<>();
        new ContextMapThreadLocal();
    }

    @Override
    public final tF.a_2 a() {
        return this.loggerFactory;
    }

    @Override
    public final String b() {
        throw new UnsupportedOperationException();
    }
}
