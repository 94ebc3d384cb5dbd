package app.resources;

import kotlin.jvm.functions.Function0;

import app.auth.token2.TokenData;
import app.placeholder3.EmptyHolder;

import kotlin.Unit;

import java.util.Calendar;
import java.util.LinkedHashMap;

/**
 * kind picks the value returned; any kind above 7 falls to default and returns a new Calendar.
 */
public final class ResourceSupplier implements Function0 {
    public final int kind;

    public ResourceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(2132019543);
            case 1:
                // Builds a new object on every call; nothing is cached.
                return new TokenData(0);
            case 2:
                return new EmptyHolder();
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Integer.valueOf(2132018182);
            case 5:
                // Each call returns a fresh empty map, so callers never share one.
                return new LinkedHashMap<>();
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Integer.valueOf(2132018451);
            default:
                return Calendar.getInstance();
        }
    }
}
