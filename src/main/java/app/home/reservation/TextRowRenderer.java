package app.home.reservation;

import Cz.BitMaskUtil;
import Fz.Function2;
import androidx.compose.ui.Modifier;
import rz.Unit;
import w0.Composer;

public final class TextRowRenderer implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changedFlags;

    public TextRowRenderer(int changedFlags, Modifier modifier, String text) {
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // Fz.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = BitMaskUtil.updateChangedFlags(this.changedFlags | 1);
        HomeSectionsKt.TextRow(updatedFlags, this.modifier, this.text, composer);
        return Unit.INSTANCE;
    }
}
