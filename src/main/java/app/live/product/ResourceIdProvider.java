package app.live.product;

import app.main.navigation.AppContextHolder;

import app.resources.ContextColors;

import common.NoResult;

import functions.Provider;

/**
 * Provider selected by id; ids 1 and 5 give boxed ints, 4 gives a drawable, all others give
 * NoResult.INSTANCE.
 */
public final class ResourceIdProvider implements Provider {
    public final int id;

    public ResourceIdProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return NoResult.INSTANCE;
            case 1:
                return Integer.valueOf(2132018766);
            case 2:
                return NoResult.INSTANCE;
            case 3:
                return NoResult.INSTANCE;
            case 4:
                // Returns the drawable itself, unlike the wrapped drawable in
                // DrawableResourceProvider.
                return ContextColors.getDrawable(AppContextHolder.getContext(), 2131232048);
            case 5:
                return Integer.valueOf(2132018788);
            default:
                return NoResult.INSTANCE;
        }
    }
}
