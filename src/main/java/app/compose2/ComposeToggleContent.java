/*
 * Re-runs CategoryItemKt.CategoryItem from captured state. A modifier, category, list index,
 * selected flag and click callback are forwarded in that order, with the Composer given to invoke
 * and flags derived from changed.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.f_2;

import app.domain.CategoryDomain;

import kotlin.Unit;

import composition.Composer;

public final class ComposeToggleContent implements Function2 {

  public final f_2 modifier;
  public final CategoryDomain category;
  public final int index;
  public final boolean selected;
  public final Function2 onClick;
  public final int changed;

  public ComposeToggleContent(f_2 modifier, CategoryDomain category, int index, boolean selected, Function2 onClick, int changed) {
    this.modifier = modifier;
    this.category = category;
    this.index = index;
    this.selected = selected;
    this.onClick = onClick;
    this.changed = changed;
  }

  @Override public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // Bit 0 is set first, so a stored changed of 8 reaches BitMaskUtil.updateChangedFlags as 9.
    int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
    f_2 modifier = this.modifier;
    CategoryDomain category = this.category;
    int index = this.index;
    boolean z = this.selected;
    CategoryItemKt.CategoryItem(modifier, category, index, z, this.onClick, composer,
            updateChangedFlags);
    return Unit.INSTANCE;
  }
}
