/*
 * Holds the arguments for SearchComponentsKt.ChoiceItem and replays that call when invoked with a
 * Composer, passing the stored modifier, selected flag and selection callback plus flags derived
 * from changed.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.f_2;

import kotlin.Unit;

import composition.Composer;

public final class ComposeFlagContent implements Function2 {

  public final f_2 modifier;
  public final boolean selected;
  public final Function1 onSelected;
  public final int changed;

  public ComposeFlagContent(f_2 modifier, boolean selected, Function1 onSelected, int changed) {
    this.modifier = modifier;
    this.selected = selected;
    this.onSelected = onSelected;
    this.changed = changed;
  }

  @Override public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // Bit 0 is forced on, so a stored 8 becomes 9 before BitMaskUtil.updateChangedFlags.
    int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
    f_2 modifier = this.modifier;
    boolean z = this.selected;
    Function1 function1 = this.onSelected;
    SearchComponentsKt.ChoiceItem(modifier, z, function1, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
