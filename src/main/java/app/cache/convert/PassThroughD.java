package app.cache.convert;

import javax.inject.Provider;
/**
 * Implements Provider; get() supplies no instance.
 */
public final class PassThroughD implements Provider {
    public PassThroughD() {
    }

    @Override
    public Object get() {
        return null;
    }
}
