package app.placeholder5;

import javax.inject.Provider;
/**
 * Implements Provider and supplies no instance.
 */
public final class EmptyObserver implements Provider {
    @Override
    public Object get() {
        return null;
    }
}
