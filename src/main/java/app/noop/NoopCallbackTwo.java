package app.noop;

/**
 * Implements javax.inject.Provider with a get() that does nothing and returns null.
 */
public final class NoopCallbackTwo implements javax.inject.Provider {
    @Override
    public Object get() {
        return null;
    }
}
