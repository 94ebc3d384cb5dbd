/*
 * Raw provider returning a fresh holders.ProvidedHolder on every get() call.
 */
package app.bridge2;

public final class ProvidedHolderProvider implements javax.inject.Provider {
    public ProvidedHolderProvider() {
    }

    @Override
    public Object get() {
        return new holders.ProvidedHolder();
    }
}
