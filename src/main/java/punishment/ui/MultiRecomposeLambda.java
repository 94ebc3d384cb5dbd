/*
 * Replays one of four composable calls, chosen by kind, with a stored data value, a modifier and a
 * changed mask, handing each call the composer given to invoke. Every branch sets bit 0 of the
 * mask before updateChangedFlags, so 2 becomes 3. The Integer argument is only cast.
 */
package punishment.ui;

import kotlin.jvm.functions.Function2;
import functions.Provider;

import punishment.state.PunishmentUiState;

import app.compose2.SearchComponentsKt;

import app.jaltetix.view.JalteTixScreenKt;

import app.home.reservation.BenefitComposables;

import collect.immutable.ImmutableList;

import recompose.BitMaskUtil;

import runtime.Composer;

import core.Unit;

import androidx.compose.ui.Modifier;

public final class MultiRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final Object data;
    public final int changed;
    public final int kind;

    /**
     * Shortcut for kind 1, so data is always a String here.
     */
    public MultiRecomposeLambda(int changed, Modifier modifier, String str) {
        this.kind = 1;
        this.modifier = modifier;
        this.data = str;
        this.changed = changed;
    }

    /**
     * data must match kind: a PunishmentUiState.Done for 0, a String for 1, a Provider for 2, and
     * an ImmutableList for any other kind. Otherwise the cast in invoke throws.
     */
    public MultiRecomposeLambda(Object data, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.data = data;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                PunishmentUiKt.showDoneContent((PunishmentUiState.Done) this.data, this.modifier, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.data;
                // ImageMessage and ActionButton take the mask first, unlike the other two calls,
                // which take it last.
                SearchComponentsKt.ImageMessage(BitMaskUtil.updateChangedFlags(this.changed | 1), this.modifier, str, composer);
                return Unit.INSTANCE;
            case 2:
                Provider provider = (Provider) this.data;
                JalteTixScreenKt.ActionButton(BitMaskUtil.updateChangedFlags(this.changed | 1), provider, this.modifier, composer);
                return Unit.INSTANCE;
            default:
                BenefitComposables.BenefitText((ImmutableList) this.data, this.modifier, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
