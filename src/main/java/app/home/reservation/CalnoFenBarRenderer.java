package app.home.reservation;

import Cz.BitMaskUtil;
import Fz.Function1;
import Fz.Function2;
import Fz.Provider;
import androidx.compose.ui.Modifier;
import app.home2.HomeContentUiState;
import rz.Unit;
import w0.Composer;

public final class CalnoFenBarRenderer implements Function2 {
    public final HomeContentUiState state;
    public final boolean isEnabled;
    public final Provider onMediaToggle;
    public final Function2 onAction;
    public final Provider onSaveToggle;
    public final Function1 onDismiss;
    public final Modifier modifier;
    public final int changedFlags;

    public CalnoFenBarRenderer(HomeContentUiState state, boolean isEnabled, Provider onMediaToggle, Function2 onAction, Provider onSaveToggle, Function1 onDismiss, Modifier modifier, int changedFlags) {
        this.state = state;
        this.isEnabled = isEnabled;
        this.onMediaToggle = onMediaToggle;
        this.onAction = onAction;
        this.onSaveToggle = onSaveToggle;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // Fz.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = BitMaskUtil.updateChangedFlags(this.changedFlags | 1);
        VideoListItems.ContentSection(this.state, this.isEnabled, this.onMediaToggle, this.onAction, this.onSaveToggle, this.onDismiss, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
