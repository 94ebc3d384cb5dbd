package app.state3;

import javax.inject.Provider;
/**
 * Marker Provider with no members.
 */
public final class LoadingState2 implements Provider {
}
