package app.placeholder6;

import javax.inject.Provider;
/**
 * Has only the get member and relies only on the Provider type.
 */
public final class PlaceholderOne implements Provider {
    @Override
    public Object get() {
        return null;
    }
}
