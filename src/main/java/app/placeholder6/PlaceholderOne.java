package app.placeholder6;

import javax.inject.Provider;
/**
 * Has no members and relies only on the Provider type.
 */
public final class PlaceholderOne implements Provider {
}
