/*
 * Captures a modifier, a sort option and a selection callback and hands them to
 * SearchComponentsKt.CategoryItem when invoked. This is the SearchComponentsKt function, not the
 * CategoryItemKt.CategoryItem that ComposeToggleContent calls.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.f_2;

import app.domain.ProductSortDomain;

import kotlin.Unit;

import composition.Composer;

public final class ComposeListContent implements Function2 {

  public final f_2 modifier;
  public final ProductSortDomain sort;
  public final Function1 onSortSelected;
  public final int changed;

  public ComposeListContent(f_2 modifier, ProductSortDomain sort, Function1 onSortSelected, int changed) {
    this.modifier = modifier;
    this.sort = sort;
    this.onSortSelected = onSortSelected;
    this.changed = changed;
  }

  @Override public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // Setting bit 0 passes a stored 12 on as 13.
    int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
    f_2 modifier = this.modifier;
    ProductSortDomain sort = this.sort;
    Function1 function1 = this.onSortSelected;
    SearchComponentsKt.CategoryItem(modifier, sort, function1, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
