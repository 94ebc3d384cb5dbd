/*
 * Returns a value chosen by the selector fixed at construction. Selectors 0, 4 and 6 give Unit, 1,
 * 2 and 5 give fixed ints, and 3 gives BadgeKind.SHOW. Any other selector gives
 * ResourceLookup.named("badgeCount").
 */
package app.dispatch5;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.badge.BadgeKind;

import lookup.ResourceLookup;

public final class IconIdSupplier implements Function0<Object> {
    public final int selector;

    public IconIdSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return Unit.INSTANCE;
            case 1: return 2132018909;
            case 2: return 2132019522;
            case 3: return BadgeKind.SHOW;
            case 4: return Unit.INSTANCE;
            case 5: return 2132019709;
            case 6: return Unit.INSTANCE;
            default: return ResourceLookup.named("badgeCount");
        }
    }
}
