package app.home.reservation;

import Cz.BitMaskUtil;
import Fz.Function2;
import Fz.Provider;
import androidx.compose.ui.Modifier;
import app.home2.HomeLiveReservationItemModel;
import rz.Unit;
import w0.Composer;

public final class SettingsRenderer implements Function2 {
    public final HomeLiveReservationItemModel item;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final Provider onPrimary;
    public final Provider onSecondary;
    public final Provider onTertiary;
    public final Modifier modifier;
    public final int changedFlags;

    public SettingsRenderer(HomeLiveReservationItemModel item, boolean isEnabled, boolean isSelected, Provider onPrimary, Provider onSecondary, Provider onTertiary, Modifier modifier, int changedFlags) {
        this.item = item;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // Fz.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = BitMaskUtil.updateChangedFlags(this.changedFlags | 1);
        BenefitComposables.LiveReservationItem(this.item, this.isEnabled, this.isSelected, this.onPrimary, this.onSecondary, this.onTertiary, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
