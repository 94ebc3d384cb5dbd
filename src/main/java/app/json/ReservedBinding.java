package app.json;

import javax.inject.Provider;
/**
 * Provider that supplies no instance.
 */
public final class ReservedBinding implements Provider {
    @Override
    public Object get() {
        return null;
    }
}
