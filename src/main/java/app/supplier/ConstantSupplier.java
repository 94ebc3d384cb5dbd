/*
 * Returns a value chosen by variant when invoked. Variants 0, 4 and any above 5 give the unit
 * value, 1 gives the refreshToken lookup, 2 gives the default locale's country, and 3 and 5 give
 * fixed resource ids.
 */
package app.supplier;

import function.Provider;

import java.util.Locale;

import lang.UnitValue;

import store.ResourceLookup;

public final class ConstantSupplier implements Provider {
    public final int variant;

    public ConstantSupplier(int i) {
        this.variant = i;
    }

    @Override // function.Provider
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return UnitValue.INSTANCE;
            case 1:
                return ResourceLookup.get("refreshToken");
            case 2:
                // The country is read on each call, so a change to the default locale shows up on
                // the next invoke.
                return Locale.getDefault().getCountry();
            case 3:
                // string resource id
                return 2132017924;
            case 4:
                return UnitValue.INSTANCE;
            case 5:
                // string resource id
                return 2132018906;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
