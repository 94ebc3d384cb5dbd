/*
 * Builds one Bh.d_2 at construction, returns that same instance from every a() call, and returns a
 * fixed string from b().
 */
package app.logging3;

import java.util.concurrent.ConcurrentHashMap;

public final class DefaultServiceProvider implements wF.a_2 {
    public final Bh.d_2 markerFactory;

    public DefaultServiceProvider() {
        Bh.d_2 factory = new Bh.d_2();
        this.markerFactory = factory;
        new ConcurrentHashMap<>();
    }

    @Override
    public final tF.a_2 a() {
        return this.markerFactory;
    }

    @Override
    public final String b() {
        return "2.0.99";
    }
}
