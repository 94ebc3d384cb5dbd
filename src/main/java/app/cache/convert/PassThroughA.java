package app.cache.convert;

import javax.inject.Provider;
/**
 * Implements Provider and adds no members.
 */
public final class PassThroughA implements Provider {
    public PassThroughA() {}
}
