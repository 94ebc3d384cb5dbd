package app.state3;

import javax.inject.Provider;
/**
 * Marker Provider that supplies no instance.
 */
public final class ErrorState2 implements Provider {
    @Override
    public Object get() {
        return null;
    }
}
