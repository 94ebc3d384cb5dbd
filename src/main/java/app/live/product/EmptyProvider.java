package app.live.product;

import common.NoResult;

import functions.Provider;

/**
 * Provider whose every id yields NoResult.INSTANCE, including ids outside the switch.
 */
public final class EmptyProvider implements Provider {
    public final int id;

    public EmptyProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Both branches return the same value, so the id has no effect on the result.
        switch (this.id) {
            case 0:
                return NoResult.INSTANCE;
            default:
                return NoResult.INSTANCE;
        }
    }
}
