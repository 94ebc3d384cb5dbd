package app.home.reservation;

import Cz.BitMaskUtil;
import Fz.Function2;
import androidx.compose.ui.Modifier;
import rz.Unit;
import w0.Composer;

public final class TitledRowRenderer implements Function2 {
    public final String title;
    public final String subtitle;
    public final long timestampMillis;
    public final Modifier modifier;
    public final int changedFlags;

    public TitledRowRenderer(String title, String subtitle, long timestampMillis, Modifier modifier, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.timestampMillis = timestampMillis;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // Fz.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = BitMaskUtil.updateChangedFlags(this.changedFlags | 1);
        ItemViewsKt.TitledRow(this.title, this.subtitle, this.timestampMillis, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
