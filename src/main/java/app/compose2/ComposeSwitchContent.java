/*
 * Captures the arguments of SearchComponentsKt.CategorySection: a modifier, a sort option, an
 * enabled flag and two callbacks, one for the enabled switch and one for the sort choice. invoke
 * forwards them in that order, followed by the received Composer and flags built from changed.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.f_2;

import app.domain.ProductSortDomain;

import kotlin.Unit;

import composition.Composer;

public final class ComposeSwitchContent implements Function2 {

  public final f_2 modifier;
  public final ProductSortDomain sort;
  public final boolean enabled;
  public final Function1 onEnabledChanged;
  public final Function1 onSortChanged;
  public final int changed;

  public ComposeSwitchContent(f_2 modifier, ProductSortDomain sort, boolean enabled, Function1 onEnabledChanged, Function1 onSortChanged, int changed) {
    this.modifier = modifier;
    this.sort = sort;
    this.enabled = enabled;
    this.onEnabledChanged = onEnabledChanged;
    this.onSortChanged = onSortChanged;
    this.changed = changed;
  }

  @Override public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // With bit 0 set, a stored 14 becomes 15 before BitMaskUtil.updateChangedFlags.
    int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
    f_2 modifier = this.modifier;
    ProductSortDomain sort = this.sort;
    boolean enabled = this.enabled;
    Function1 function1 = this.onEnabledChanged;
    SearchComponentsKt.CategorySection(modifier, sort, enabled, function1, this.onSortChanged,
            composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
