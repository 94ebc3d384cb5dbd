/*
 * Re-runs SearchComponentsKt.LoadingIndicator, which takes only flags and the Composer. The flags
 * are the stored changed value with bit 0 set, passed through BitMaskUtil.updateChangedFlags.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import composition.Composer;

public final class ComposeIntContent implements Function2 {

  public final int changed;

  public ComposeIntContent(int changed) {
    this.changed = changed;
  }

  @Override public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    SearchComponentsKt.LoadingIndicator(BitMaskUtil.updateChangedFlags(this.changed | 1),
            composer);
    return Unit.INSTANCE;
  }
}
