/*
 * Restart lambda that replays GradientBackdrop with a stored scale, content slot and changed mask.
 */
package app.compose;

import app.runtime.Composer;
import app.slot.ComposableSlot;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaledContentRenderer implements Function2 {
    public final float scale;
    public final Function2 content;
    public final int changedFlags;

    public ScaledContentRenderer(float scale, ComposableSlot content, int changedFlags) {
        this.scale = scale;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The field is typed Function2, but only the constructor sets it, from a ComposableSlot,
        // so this downcast cannot fail.
        ComposableSlot content = (ComposableSlot) this.content;
        BannerKt.GradientBackdrop(this.scale, content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
