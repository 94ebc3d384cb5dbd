package app.home.reservation;

import Cz.BitMaskUtil;
import Fz.Function2;
import Fz.Provider;
import androidx.compose.ui.Modifier;
import app.home2.HomeProductItemModel;
import rz.Unit;
import w0.Composer;

public final class ScreenStateRenderer implements Function2 {
    public final HomeProductItemModel state;
    public final Provider onBack;
    public final Provider onConfirm;
    public final Modifier modifier;
    public final int changedFlags;

    public ScreenStateRenderer(HomeProductItemModel state, Provider onBack, Provider onConfirm, Modifier modifier, int changedFlags) {
        this.state = state;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // Fz.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = BitMaskUtil.updateChangedFlags(this.changedFlags | 1);
        ItemViewsKt.ProductItemWithActions(this.state, this.onBack, this.onConfirm, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
