package app.state3;

import javax.inject.Provider;
/**
 * Marker Provider that supplies no value.
 */
public final class LoadingState2 implements Provider {
    @Override
    public Object get() {
        return null;
    }
}
