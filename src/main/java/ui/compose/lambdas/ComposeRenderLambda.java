/*
 * Composable body that re-calls animatedActions with the enabled state, banner item, actions and
 * modifier it captured, passing the composer it is given.
 */
package ui.compose.lambdas;

import kotlin.jvm.functions.Function2;

import app.banner8.ProfileBannerItem;
import app.banner8.ProfileFloatingBannerActions;

import kotlin.Unit;

import composition.Composer;

import flags.BitMaskUtil;

public final class ComposeRenderLambda implements Function2 {
    public final boolean enabled;
    public final ProfileBannerItem options;
    public final ProfileFloatingBannerActions style;
    public final androidx.compose.ui.f_2 modifier;
    public final int flags;

    public ComposeRenderLambda(boolean enabled, ProfileBannerItem options, ProfileFloatingBannerActions style, androidx.compose.ui.f_2 modifier, int i) {
        this.enabled = enabled;
        this.options = options;
        this.style = style;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        Composer composer = (Composer) o;
        ((Integer) obj2).getClass();
        // The captured flags get their lowest bit set before going through updateFlags.
        PanelComponents.animatedActions(this.enabled, this.options, this.style, this.modifier, composer, BitMaskUtil.updateFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
