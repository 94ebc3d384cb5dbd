package app.cache.convert;

import javax.inject.Provider;
/**
 * Implements Provider; get() supplies no instance.
 */
public final class PassThroughA implements Provider {
    public PassThroughA() {}

    @Override
    public Object get() {
        return null;
    }
}
