/*
 * Returns one of several fixed results from invoke, depending on the selector. Selectors 0, 1 and
 * 3 each give their own Integer constant, and 2 gives UnitValue.INSTANCE. Any other value gives
 * ResourceLookup.get for the "showHomeTabDialog" key, which is looked up again on every call.
 */
package app.live.callbacks;

import kotlin.jvm.functions.Function0;

import lookup.ResourceLookup;

import runtime.UnitValue;

// Supplies a fixed value chosen by the selector passed at construction.
public final class ConstantSupplier implements Function0 {
    public final int selector;

    public ConstantSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Integer.valueOf(2132018145);
            case 1:
                return Integer.valueOf(2132018797);
            case 2:
                return UnitValue.INSTANCE;
            case 3:
                return Integer.valueOf(2132019034);
            default:
                return ResourceLookup.get("showHomeTabDialog");
        }
    }
}
