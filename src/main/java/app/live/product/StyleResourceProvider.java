package app.live.product;

import channel.state.ChannelStyleResource;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 selected by id; ids not listed, including 6 and above, return the default boxed int
 * rather than Unit.INSTANCE.
 */
public final class StyleResourceProvider implements Function0 {
    public final int id;

    public StyleResourceProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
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
                return Unit.INSTANCE;
            default:
                return Integer.valueOf(2132018300);
        }
    }
}
