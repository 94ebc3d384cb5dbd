/*
 * Stores a text, a value, a modifier and a changed mask, and on invoke replays one of two
 * composable calls chosen by kind. The call gets the composer given at that time and the mask with
 * bit 0 set, so 0 becomes 1.
 */
package punishment.ui;

import kotlin.jvm.functions.Function2;
import functions.Provider;

import app.ui.status.StatusComponentsKt;

import recompose.BitMaskUtil;

import runtime.Composer;

import core.Unit;

import androidx.compose.ui.Modifier;

public final class TextRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int kind;
    public final Object value;
    public final String text;

    public TextRecomposeLambda(String str, Object value, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.text = str;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Kind 0 treats value as a String passed to showHeader after text. Any other kind treats
        // value as a Provider for RemoteImage, placed before the modifier and text.
        switch (kind) {
            case 0:
                String str = (String) this.value;
                PunishmentUiKt.showHeader(BitMaskUtil.updateChangedFlags(this.changed | 1), this.modifier, this.text, str, composer);
                return Unit.INSTANCE;
            default:
                StatusComponentsKt.RemoteImage(BitMaskUtil.updateChangedFlags(this.changed | 1), (Provider) this.value, this.modifier, this.text, composer);
                return Unit.INSTANCE;
        }
    }
}
