package app.cache.convert;

import javax.inject.Provider;
/**
 * Implements Provider and adds no members.
 */
public final class PassThroughF implements Provider {
    public PassThroughF() {
    }
}
