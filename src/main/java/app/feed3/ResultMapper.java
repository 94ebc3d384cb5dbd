/*
 * Adapts a Kotlin one-argument function to java.util.function.Function, applying to the result the
 * cast chosen by the kind given at construction.
 */
package app.feed3;

import android.graphics.drawable.GradientDrawable;

import java.util.Optional;
import java.util.function.Function;

import kotlin.jvm.functions.Function1;

// Function adapter: kind 0 yields an Optional, any other kind a GradientDrawable
public final class ResultMapper implements Function {
    public final int kind;
    public final Function1 mapper;

    public ResultMapper(int kind, Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object t) {
        // Any kind but 0, such as 1 or -1, takes the default branch; a null result passes either
        // cast.
        switch (this.kind) {
            case 0:
                return (Optional) this.mapper.invoke(t);
            default:
                return (GradientDrawable) this.mapper.invoke(t);
        }
    }
}
