package app.cache.convert;

import javax.inject.Provider;
/**
 * Implements Provider; get() supplies no instance.
 */
public final class PassThroughH implements Provider {
    public PassThroughH() {}

    @Override
    public Object get() {
        return null;
    }
}
