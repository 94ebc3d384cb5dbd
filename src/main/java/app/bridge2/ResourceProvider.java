package app.bridge2;

import app.mapper2.RouletteListState;

/**
 * The kind chosen at construction selects a fixed value; kind 4 and any unknown kind return the
 * same result.
 */
public final class ResourceProvider implements Fz.a_2 {
    public final int kind;

    public ResourceProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new state object is built on each call rather than shared.
                return new RouletteListState();
            case 1:
                // resource id
                return Integer.valueOf(2132018326);
            case 2:
                return new My.b_2();
            case 3:
                // resource id
                return Integer.valueOf(2132019730);
            case 4:
                return rz.I_2.a;
            default:
                return rz.I_2.a;
        }
    }
}
