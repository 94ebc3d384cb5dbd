/*
 * Returns a result chosen by kind. Kinds 0, 2, 3 and 4 and the default give integer ids. Kind 1
 * gives a DataStore string preferences key, and kind 5 gives Unit.INSTANCE.
 */
package app.resources;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.datastore.preferences.core.PreferencesKeys;

public final class StringResourceSupplier implements Function0 {
    public final int kind;

    public StringResourceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(2132019699);
            case 1:
                // The preferences key of the shopping URL.
                return PreferencesKeys.stringKey("shoppingUrl");
            case 2:
                return Integer.valueOf(2132019523);
            case 3:
                return Integer.valueOf(2132017641);
            case 4:
                return Integer.valueOf(2132019654);
            case 5:
                return Unit.INSTANCE;
            // Covers kind 6 and above and every negative kind, so each of these gives the same id.
            default:
                return Integer.valueOf(2132019434);
        }
    }
}
