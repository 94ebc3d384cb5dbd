/*
 * Holds the arguments of a VideoItemContent call so Compose can re-run it: three flags, three
 * strings, four callbacks and a modifier. It also keeps two change masks, because the parameter
 * list is too long for the change bits of a single int.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2 {
    public final boolean isCompact;
    public final boolean isPrimary;
    public final boolean isSecondary;
    public final String label;
    public final String subtitle;
    public final String hint;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    /**
     * The flags map by position: z is isPrimary, z2 is isSecondary and z3 is isCompact. invoke
     * passes them back in that same order, not in field declaration order.
     */
    public HeaderContent(boolean z, boolean z2, boolean z3, String str, String str2, String str3, Function0<Unit> provider, Function0<Unit> provider2, Function0<Unit> provider3, Function0<Unit> provider4, Modifier modifier, int changed, int changed1) {
        this.isPrimary = z;
        this.isSecondary = z2;
        this.isCompact = z3;
        this.label = str;
        this.subtitle = str2;
        this.hint = str3;
        this.onFirst = provider;
        this.onSecond = provider2;
        this.onThird = provider3;
        this.onFourth = provider4;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask goes through updateChangedFlags without the low bit, because the forced
        // bit is kept only in the first mask.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function0<Unit> provider = this.onFourth;
        Modifier modifier = this.modifier;
        VideoDetailComposablesKt.VideoItemContent(this.isPrimary, this.isSecondary, this.isCompact, this.label, this.subtitle, this.hint, this.onFirst, this.onSecond, this.onThird, provider, modifier, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
