package app.live.product;

import common.NoResult;

import functions.Provider;

/**
 * Provider selected by id; ids 4 and above, or negative, return the default boxed int.
 */
public final class DimenResourceProvider implements Provider {
    public final int id;

    public DimenResourceProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return NoResult.INSTANCE;
            case 1:
                return Integer.valueOf(2132018323);
            case 2:
                return NoResult.INSTANCE;
            case 3:
                return NoResult.INSTANCE;
            default:
                return Integer.valueOf(2132018437);
        }
    }
}
