package profile.edit.dialog;

import functions.Provider;

/**
 * Supplies a fixed integer each time.
 */
public final class ThemeSupplier implements Provider
{
    public final Object invoke() {
        return 2132019193;
    }
}
