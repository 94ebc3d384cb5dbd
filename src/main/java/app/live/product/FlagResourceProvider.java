package app.live.product;

import common.NoResult;

import functions.Provider;

/**
 * Provider selected by id; only id 3 gives a value, every other id returns NoResult.INSTANCE.
 */
public final class FlagResourceProvider implements Provider {
    public final int id;

    public FlagResourceProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return NoResult.INSTANCE;
            case 1:
                return NoResult.INSTANCE;
            case 2:
                return NoResult.INSTANCE;
            case 3:
                return Integer.valueOf(2132019788);
            default:
                return NoResult.INSTANCE;
        }
    }
}
