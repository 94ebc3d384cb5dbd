/*
 * Returns a value picked by the id fixed at construction, so each instance always takes the same
 * branch of invoke. Only id 7 reaches the application context, loading the drawable again on every
 * call.
 */
package app.live.product;

import app.main.navigation.AppContextHolder;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import util.ArrayUtils;

/**
 * Function0 selected by id; ids 2 and 3 give boxed ints, 7 gives a wrapped drawable, all others
 * give Unit.INSTANCE.
 */
public final class DrawableResourceProvider implements Function0 {
    public final int id;

    public DrawableResourceProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Integer.valueOf(2132019342);
            case 3:
                return Integer.valueOf(2132019305);
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // The drawable is read through the shared application context at call time, not
                // cached, and is passed through ArrayUtils.wrap before being returned.
                return ArrayUtils.wrap(ContextCompat.getDrawable(AppContextHolder.INSTANCE.getContext(), 2131232018));
            default:
                return Unit.INSTANCE;
        }
    }
}
