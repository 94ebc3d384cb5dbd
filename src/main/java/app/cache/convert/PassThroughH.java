package app.cache.convert;

import javax.inject.Provider;
/**
 * Implements Provider and adds no members.
 */
public final class PassThroughH implements Provider {
    public PassThroughH() {}
}
