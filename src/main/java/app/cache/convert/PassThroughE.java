package app.cache.convert;

import javax.inject.Provider;
/**
 * Implements Provider; get() supplies no instance.
 */
public final class PassThroughE implements Provider {
    public PassThroughE() {
    }

    @Override
    public Object get() {
        return null;
    }
}
