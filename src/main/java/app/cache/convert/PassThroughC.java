package app.cache.convert;

import javax.inject.Provider;
/**
 * Implements Provider; get() supplies no instance.
 */
public final class PassThroughC implements Provider {
    public PassThroughC() {}

    @Override
    public Object get() {
        return null;
    }
}
