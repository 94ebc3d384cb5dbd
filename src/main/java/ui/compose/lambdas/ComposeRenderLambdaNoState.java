/*
 * Composable body that re-calls actionCard with the banner item, actions and modifier it captured
 * and the composer it is given. Unlike the enabled variant, it holds no boolean state.
 */
package ui.compose.lambdas;

import kotlin.jvm.functions.Function2;

import app.banner8.ProfileBannerItem;
import app.banner8.ProfileFloatingBannerActions;

import kotlin.Unit;

import composition.Composer;

import flags.BitMaskUtil;

public final class ComposeRenderLambdaNoState implements Function2 {
    public final ProfileBannerItem options;
    public final ProfileFloatingBannerActions style;
    public final androidx.compose.ui.f_2 modifier;
    public final int flags;

    public ComposeRenderLambdaNoState(ProfileBannerItem options, ProfileFloatingBannerActions style, androidx.compose.ui.f_2 modifier, int i) {
        this.options = options;
        this.style = style;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The captured flags get their lowest bit set before going through updateFlags.
        PanelComponents.actionCard(this.options, this.style, this.modifier, composer, BitMaskUtil.updateFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
