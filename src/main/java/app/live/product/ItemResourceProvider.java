/*
 * Returns a value picked by the id fixed at construction. Ids 1, 3 and 6 give fixed boxed
 * integers, and ids 0, 4, 5 and any unlisted id give Unit.INSTANCE.
 */
package app.live.product;

import app.placeholder2.UnusedHolder;

import app.main.navigation.AppContextHolder;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 selected by id; ids 2 and 7 build new objects on each call, unknown ids give
 * Unit.INSTANCE.
 */
public final class ItemResourceProvider implements Function0 {
    public final int id;

    public ItemResourceProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Integer.valueOf(2132019349);
            case 2:
                // A fresh instance per call, so two invocations never return the same object.
                return new UnusedHolder();
            case 3:
                return Integer.valueOf(2132018767);
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Integer.valueOf(2132018301);
            case 7:
                // Unlike id 7 in DrawableResourceProvider, the drawable is returned unwrapped. It
                // is read through the application context on each call.
                return ContextCompat.getDrawable(AppContextHolder.INSTANCE.getContext(), 2131231991);
            default:
                return Unit.INSTANCE;
        }
    }
}
