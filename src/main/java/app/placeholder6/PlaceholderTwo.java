package app.placeholder6;

import provider.Provider;

/**
 * Has no members and relies only on the Provider type.
 */
public final class PlaceholderTwo implements Provider {
}
