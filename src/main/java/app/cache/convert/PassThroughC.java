package app.cache.convert;

import javax.inject.Provider;
/**
 * Implements Provider and adds no members.
 */
public final class PassThroughC implements Provider {
    public PassThroughC() {}
}
