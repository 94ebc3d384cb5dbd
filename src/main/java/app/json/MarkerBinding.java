package app.json;

import javax.inject.Provider;
/**
 * Provider with no members of its own.
 */
public final class MarkerBinding implements Provider {
}
