package app.cache.convert;

import javax.inject.Provider;
/**
 * Implements Provider and supplies no value.
 */
public final class PassThroughB implements Provider {
    public PassThroughB() {}

    @Override
    public Object get() {
        return null;
    }
}
