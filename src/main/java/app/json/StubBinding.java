package app.json;

import javax.inject.Provider;
/**
 * Provider that supplies no instance.
 */
public final class StubBinding implements Provider {
    @Override
    public Object get() {
        return null;
    }
}
