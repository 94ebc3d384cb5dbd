package app.json;

import javax.inject.Provider;
/**
 * Provider that supplies no value.
 */
public final class PlaceholderBinding implements Provider {
    @Override
    public Object get() {
        return null;
    }
}
