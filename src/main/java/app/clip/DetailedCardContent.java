/*
 * Holds every argument of one SettingsControlsKt.LabeledTripleSliders call and replays that call
 * each time it is invoked with a Composer and an Int, the shape Compose uses for a restart block.
 * The constructor stores its parameters in order. invoke forwards them in that same order,
 * followed by the Composer and two adjusted change masks. The Int argument is only type-checked
 * and never read.
 */
package app.clip;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class DetailedCardContent implements Function2 {
    public final boolean $cornerRadius;
    public final Function1 $ddp;
    public final Function1 $layoutInflater;
    public final String $modifier;
    public final float $moveLift;
    public final String $navigateAfter;
    public final float $navigateUp;
    public final float $tick1;
    public final float $tick2;
    public final Function1 $tick3;
    public final String $title;
    public final Function1 $toggleToolBar;
    public final float $tweenLift;
    public final String $type;
    public final Modifier $unread;
    public final int $unread1;
    public final int $unread2;
    public final float $useAndroidX;
    public final float $verticalPadding;
    public final float $virtualKeyDef;
    public final float $virtualKeyVdn;

    /**
     * Each parameter fills the LabeledTripleSliders argument slot at the same position, whatever
     * its field is named. The two trailing ints are change masks and are not passed as slider
     * values.
     */
    public DetailedCardContent(String str, String str2, float f, float f2, float f3, String str3, float f4, float f5, float f6, String str4, float f7, float f8, float f9, boolean z, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Modifier modifier, int i, int i2) {
        this.$title = str;
        this.$modifier = str2;
        this.$navigateUp = f;
        this.$useAndroidX = f2;
        this.$virtualKeyVdn = f3;
        this.$type = str3;
        this.$moveLift = f4;
        this.$tweenLift = f5;
        this.$verticalPadding = f6;
        this.$navigateAfter = str4;
        this.$virtualKeyDef = f7;
        this.$tick1 = f8;
        this.$tick2 = f9;
        this.$cornerRadius = z;
        this.$toggleToolBar = function1;
        this.$tick3 = function12;
        this.$ddp = function13;
        this.$layoutInflater = function14;
        this.$unread = modifier;
        this.$unread1 = i;
        this.$unread2 = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails here with ClassCastException, before the
        // call is made.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 0 set before updateChangedFlags; for example, $unread1 = 6
        // (0b110) becomes 7 (0b111). $unread2 goes through updateChangedFlags without that bit.
        SettingsControlsKt.LabeledTripleSliders(this.$title, this.$modifier, this.$navigateUp, this.$useAndroidX, this.$virtualKeyVdn, this.$type, this.$moveLift, this.$tweenLift, this.$verticalPadding, this.$navigateAfter, this.$virtualKeyDef, this.$tick1, this.$tick2, this.$cornerRadius, this.$toggleToolBar, this.$tick3, this.$ddp, this.$layoutInflater, this.$unread, composer, RecomposeScopeImplKt.updateChangedFlags(this.$unread1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.$unread2));
        return Unit.INSTANCE;
    }
}
