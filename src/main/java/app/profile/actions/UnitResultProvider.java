/*
 * Zero-argument function whose invoke always returns Kotlin's Unit singleton and has no other
 * effect.
 */
package app.profile.actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitResultProvider implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
