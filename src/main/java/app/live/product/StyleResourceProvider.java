package app.live.product;

import channel.state.ChannelStyleResource;

import common.NoResult;

import functions.Provider;

/**
 * Provider selected by id; ids not listed, including 6 and above, return the default boxed int
 * rather than NoResult.
 */
public final class StyleResourceProvider implements Provider {
    public final int id;

    public StyleResourceProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return NoResult.INSTANCE;
            case 1:
                return Integer.valueOf(2132019611);
            case 2:
                return Integer.valueOf(2132019348);
            case 3:
                // Creates a new ChannelStyleResource on each invocation.
                return new ChannelStyleResource();
            case 4:
                return Integer.valueOf(2132019528);
            case 5:
                return NoResult.INSTANCE;
            default:
                return Integer.valueOf(2132018300);
        }
    }
}
