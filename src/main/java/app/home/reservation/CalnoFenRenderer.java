package app.home.reservation;

import Cz.BitMaskUtil;
import Fz.Function1;
import Fz.Function2;
import Fz.Function3;
import Fz.Provider;
import androidx.compose.ui.Modifier;
import app.home2.HomeShortsUiState;
import rz.Unit;
import w0.Composer;

public final class CalnoFenRenderer implements Function2 {
    public final HomeShortsUiState state;
    public final boolean isEnabled;
    public final Provider onMediaToggle;
    public final Function3 onSaveToggle;
    public final Provider onShortsToggle;
    public final Function1 onDismiss;
    public final Modifier modifier;
    public final int changedFlags;

    public CalnoFenRenderer(HomeShortsUiState state, boolean isEnabled, Provider onMediaToggle, Function3 onSaveToggle, Provider onShortsToggle, Function1 onDismiss, Modifier modifier, int changedFlags) {
        this.state = state;
        this.isEnabled = isEnabled;
        this.onMediaToggle = onMediaToggle;
        this.onSaveToggle = onSaveToggle;
        this.onShortsToggle = onShortsToggle;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // Fz.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = BitMaskUtil.updateChangedFlags(this.changedFlags | 1);
        ShortsSectionKt.ShortsSection(this.state, this.isEnabled, this.onMediaToggle, this.onSaveToggle, this.onShortsToggle, this.onDismiss, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
