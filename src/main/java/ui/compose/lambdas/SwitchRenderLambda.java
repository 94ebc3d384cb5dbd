/*
 * Composable body that draws either a profile title row or a player view, chosen by kind, from two
 * captured objects whose types depend on that kind.
 */
package ui.compose.lambdas;

import kotlin.jvm.functions.Function2;

import app.banner8.ProfileBannerItem;

import video.PlayerComposables;

import playerstate.PlayerState2;

import kotlin.Unit;

import player2.PlayerManager;

import composition.Composer;

import flags.BitMaskUtil;

public final class SwitchRenderLambda implements Function2 {

    public final int kind; // 0: modifier + ProfileBannerItem, otherwise PlayerManager + PlayerState2
    public final Object modifier;
    public final Object data; // For kind 0: ProfileBannerItem; otherwise PlayerState2
    public final int changed;

    /**
     * Argument order differs from field order: the second argument is the changed flags and the
     * third is kind.
     */
    public SwitchRenderLambda(Object obj, int i, int kind, Object dataObj) {
        this.kind = kind;
        this.modifier = obj;
        this.data = dataObj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        Composer composer = (Composer) o;
        ((Integer) obj2).intValue();
        if (kind != 0) {
            // For non-zero kind the modifier field holds a PlayerManager; a mismatch throws a
            // ClassCastException.
            PlayerComposables.playerView((PlayerManager) this.modifier, (PlayerState2) this.data, composer, BitMaskUtil.updateFlags(this.changed | 1));
        } else {
            PanelComponents.titleRow((androidx.compose.ui.f_2) this.modifier, (ProfileBannerItem) this.data, composer, BitMaskUtil.updateFlags(this.changed | 1));
        }
        return Unit.INSTANCE;
    }
}
