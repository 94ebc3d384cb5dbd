/*
 * Stores the arguments of ClipScreenKt.showOverlayImage, including a Function0 provider and two
 * callbacks, and repeats that call each time it is invoked with a Composer and an Int.
 */
package app.clip;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

public final class SurfaceContent implements Function2 {
    public final Function1 $caption;
    public final float $count;
    public final Function1 $note;
    public final boolean $percent;
    public final Function0 $product;
    public final Modifier $score;
    public final String $screen;
    public final int $shape;

    /**
     * The provider is stored in $product and the two Function1 values in $note and $caption, in
     * that order. i is the only mask.
     */
    public SurfaceContent(String str, float f, boolean z, Function0 provider, Function1 function1, Function1 function12, Modifier modifier, int i) {
        this.$screen = str;
        this.$count = f;
        this.$percent = z;
        this.$product = provider;
        this.$note = function1;
        this.$caption = function12;
        this.$score = modifier;
        this.$shape = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The single mask gets bit 0 set, so 8 becomes 9 before updateChangedFlags.
        ClipScreenKt.showOverlayImage(this.$screen, this.$count, this.$percent, this.$product, this.$note, this.$caption, this.$score, composer, RecomposeScopeImplKt.updateChangedFlags(this.$shape | 1));
        return Unit.INSTANCE;
    }
}
