/*
 * A Function0 that returns fixed integers for codes 0, 3 and 4, and the long preference stored
 * under accessTokenExpireTimestamp for code 2. Code 1, code 5 and every other code return Unit.
 */
package app.lazy.factory;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import storage.ResourceLookup;

public final class TokenResSupplier implements Function0<Object> {
    public final int type;

    public TokenResSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Integer.valueOf(2132017795);
            case 1:
                return Unit.INSTANCE;
            case 2:
                // The lookup runs on each invoke call; this object stores nothing between calls.
                return ResourceLookup.longPreference("accessTokenExpireTimestamp");
            case 3:
                return Integer.valueOf(2132019133);
            case 4:
                return Integer.valueOf(2132017923);
            case 5:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
