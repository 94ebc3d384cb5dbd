/*
 * Returns a value picked by the id fixed at construction. Ids 1 and 5 give boxed integers and id 4
 * gives a drawable. Ids 0, 2, 3 and every unlisted id give Unit.INSTANCE.
 */
package app.live.product;

import app.main.navigation.AppContextHolder;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 selected by id; ids 1 and 5 give boxed ints, 4 gives a drawable, all others give
 * Unit.INSTANCE.
 */
public final class ResourceIdProvider implements Function0 {
    public final int id;

    public ResourceIdProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Integer.valueOf(2132018766);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                // Loads the drawable through the application context on each call and returns it
                // without wrapping.
                return ContextCompat.getDrawable(AppContextHolder.INSTANCE.getContext(), 2131232048);
            case 5:
                return Integer.valueOf(2132018788);
            default:
                return Unit.INSTANCE;
        }
    }
}
