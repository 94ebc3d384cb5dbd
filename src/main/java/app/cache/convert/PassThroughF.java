package app.cache.convert;

import javax.inject.Provider;
/**
 * Implements Provider with a get() that supplies no instance.
 */
public final class PassThroughF implements Provider {
    public PassThroughF() {
    }

    @Override
    public Object get() {
        return null;
    }
}
