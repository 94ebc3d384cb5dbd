package app.home.reservation;

import Cz.BitMaskUtil;
import Fz.Function2;
import Fz.Provider;
import androidx.compose.ui.Modifier;
import rz.Unit;
import w0.Composer;

public final class TextRenderer implements Function2 {
    public final String text;
    public final boolean isEnabled;
    public final Provider onClick;
    public final Modifier modifier;
    public final Integer count;
    public final int changedFlags;
    public final int changedFlags2;

    public TextRenderer(String text, boolean isEnabled, Provider onClick, Modifier modifier, Integer count, int changedFlags, int changedFlags2) {
        this.text = text;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.count = count;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // Fz.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = BitMaskUtil.updateChangedFlags(this.changedFlags | 1);
        SectionHeaderKt.SectionHeader(this.text, this.isEnabled, this.onClick, this.modifier, this.count, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
