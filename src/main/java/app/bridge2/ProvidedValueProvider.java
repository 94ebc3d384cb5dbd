/*
 * Raw provider returning a fresh values.ProvidedValue on every get() call.
 */
package app.bridge2;

public final class ProvidedValueProvider implements javax.inject.Provider {
    public ProvidedValueProvider() {
    }

    @Override
    public Object get() {
        return new values.ProvidedValue();
    }
}
