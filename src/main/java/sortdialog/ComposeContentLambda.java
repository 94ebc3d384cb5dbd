/*
 * Holds the arguments of a SortOptionRow call, so the composable can be run again with the same
 * modifier, sort state, disabled flag and sort callback whenever the runtime invokes it with a
 * composer.
 */
package sortdialog;

import androidx.compose.ui.Modifier;

import app.domain.ProductSortDomain;

import flags.BitMaskUtil;

import function.Function1;
import function.Function2;

import lang.UnitValue;

import runtime.Composer;

public final class ComposeContentLambda implements Function2 {
    public final boolean $disabled;
    public final int $$changed;
    public final Modifier $modifier;
    public final Function1 $sort;
    public final ProductSortDomain $state;

    public ComposeContentLambda(Modifier modifier, ProductSortDomain productSortDomain, boolean disabled, Function1 function1, int changed) {
        this.$modifier = modifier;
        this.$state = productSortDomain;
        this.$disabled = disabled;
        this.$sort = function1;
        this.$$changed = changed;
    }

    @Override // function.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is set on the stored mask before updateChangedFlags; for example, a stored 4
        // becomes 5.
        ProductSortDialogKt.SortOptionRow(this.$modifier, this.$state, this.$disabled, this.$sort, (Composer) obj, BitMaskUtil.updateChangedFlags(this.$$changed | 1));
        return UnitValue.INSTANCE;
    }
}
