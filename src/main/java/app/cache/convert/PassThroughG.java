package app.cache.convert;

import javax.inject.Provider;
/**
 * Implements Provider; get() supplies no instance.
 */
public final class PassThroughG implements Provider {
    public PassThroughG() {}

    @Override
    public Object get() {
        return null;
    }
}
