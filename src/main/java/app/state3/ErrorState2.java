package app.state3;

import app.provider.Provider;

/**
 * Marker Provider with no members.
 */
public final class ErrorState2 implements Provider {
}
