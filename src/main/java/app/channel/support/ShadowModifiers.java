/*
 * Holds a progress predicate and two Compose modifier builders. One adds nested scrolling wired to
 * the given state's release handler. The other adds a shadow graphics layer only when elevation or
 * clipping is present.
 */
package app.channel.support;

import P0.StoryStore;
import P0.ShadowDefaults;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;

import op.Predicate;
import mp.Progress;
import Nm.MainNavFunctionRef;
import Od.MultiBranchSuspendHandler;

public final class ShadowModifiers implements Predicate {
    @Override
    public boolean isDone(Progress progress) {
        // True while current has not passed limit; for example, current 5 with limit 5 gives true,
        // and current 6 gives false.
        return progress.current <= progress.limit.get();
    }

    public static Modifier modifier_function(Modifier modifier, r0.ResolverRule state) {
        return NestedScrollModifierKt.nestedScroll(modifier, new r0.ReleaseScrollConnection(new MainNavFunctionRef(state, 7), new MultiBranchSuspendHandler(2, state, r0.ResolverRule.class, "onRelease", "onRelease$material_release(F)F", 4, 3), true), null);
    }

    // Bit 4 of the mask means clipping was not given and follows whether the elevation is positive.
    public static Modifier shadow(Modifier modifier, float f, StoryStore s, boolean z, int i) {
        // For example, with the bit set, f = 4 makes z true, and f = 0 makes z false, which then
        // leaves the modifier unchanged.
        if ((i & 4) != 0) {
            z = Float.compare(f, 0) > 0;
        }
        long color = ShadowDefaults.DEFAULT_COLOR;
        // The same default colour is passed for both colour parameters; with no elevation and no
        // clipping, the original modifier instance is returned.
        return (Float.compare(f, 0) > 0 || z) ? modifier.then(new ShadowGraphicsLayerElement(f, s, z, color, color)) : modifier;
    }
}
