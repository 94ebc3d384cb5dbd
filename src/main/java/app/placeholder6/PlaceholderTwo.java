package app.placeholder6;

import javax.inject.Provider;
/**
 * Has only the get member and relies only on the Provider type.
 */
public final class PlaceholderTwo implements Provider {
    @Override
    public Object get() {
        return null;
    }
}
