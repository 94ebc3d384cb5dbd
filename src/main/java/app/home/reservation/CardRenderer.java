package app.home.reservation;

import Cz.BitMaskUtil;
import Fz.Function2;
import Fz.Provider;
import androidx.compose.ui.Modifier;
import app.home2.HomeContentItemModel;
import rz.Unit;
import w0.Composer;

public final class CardRenderer implements Function2 {
    public final HomeContentItemModel item;
    public final boolean isSelected;
    public final Provider onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public CardRenderer(HomeContentItemModel item, boolean isSelected, Provider onClick, Modifier modifier, int changedFlags) {
        this.item = item;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // Fz.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = BitMaskUtil.updateChangedFlags(this.changedFlags | 1);
        VideoListItems.ContentCard(this.item, this.isSelected, this.onClick, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
