/*
 * Replays BenefitComposables.LiveReservationItem for one live-reservation item with two boolean
 * flags, three no-argument callbacks and a modifier captured at construction. The two booleans and
 * the three callbacks are positional and share types, so invoke depends on the constructor and
 * call orders staying aligned. A swap would still compile and would change behaviour.
 */
package app.home.reservation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import app.home2.HomeLiveReservationItemModel;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class SettingsRenderer implements Function2 {
    public final HomeLiveReservationItemModel item;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final Modifier modifier;
    public final int changedFlags;

    public SettingsRenderer(HomeLiveReservationItemModel item, boolean isEnabled, boolean isSelected, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, Modifier modifier, int changedFlags) {
        this.item = item;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer; the second argument
        // is only cast to Integer and null-checked.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // With stored flags 0, LiveReservationItem receives updateChangedFlags(1).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BenefitComposables.LiveReservationItem(this.item, this.isEnabled, this.isSelected, this.onPrimary, this.onSecondary, this.onTertiary, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
