/*
 * Draws a fixed-size icon in a resource color as a restartable composable. The draw is skipped
 * when the modifier is unchanged and the composer allows skipping.
 */
package app.compose;

import androidx.compose.foundation.layout.i_2;
import androidx.compose.ui.Modifier;
import app.material.ServiceHolder;
import app.resources.ColorResources;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.RestartScope;

public final class IconPlaceholder {
    public static final void drawPlaceholder(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(1447648690);
        // If the caller left bits 2 and 4 clear, the composer is asked whether the modifier
        // changed, giving 4 if so and 2 if not. For example, changed 0 with the same modifier
        // gives 2, and (2 & 3) == 2 lets a skipping composer jump to the group end. Any odd
        // changed value never skips.
        int dirtyFlags = (changed & 6) == 0 ? (composerImpl.changed((Object) modifier) ? 4 : 2) | changed : changed;
        if ((dirtyFlags & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ServiceHolder.drawIcon(i_2.k(modifier, 40), ColorResources.colorResource(2131101105, composerImpl), 4, 0L, 0, composerImpl, 384);
        }
        RecomposeHook:
        {
            RestartScope scope = composerImpl.endRestartGroup();
            if (scope != null) {
                // The original changed value, not dirtyFlags, is saved, so a replay works out the
                // dirty bits again.
                scope.updateScope = new ComposeSlotRenderer(modifier, changed);
            }
        }
    }
}
