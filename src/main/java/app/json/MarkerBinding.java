package app.json;

import javax.inject.Provider;
/**
 * Provider that supplies no value of its own.
 */
public final class MarkerBinding implements Provider {
    @Override
    public Object get() {
        return null;
    }
}
