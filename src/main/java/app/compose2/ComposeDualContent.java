/*
 * Serves two composables from one class, chosen by kind: kind 0 calls
 * SearchComponentsKt.ErrorState and every other kind calls JalteTixScreenKt.JalteTixContent. The
 * three Object slots are cast only when invoke runs, so a slot of the wrong type fails there and
 * not at construction.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.f_2;

import kotlin.Unit;

import app.jaltetix.view.JalteTixScreenKt;

import shorts.JalteTixState;

import source.ListSource;

import media.shorts.lambdas.JalteTixActions;

import composition.Composer;

public final class ComposeDualContent implements Function2 {

  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  public final int changed;

  /**
   * The parameter order is first, second, third, changed, kind, with kind last.
   */
  public ComposeDualContent(Object first, Object second, Object third, int changed, int kind) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.changed = changed;
    this.kind = kind;



  }

  @Override public Object invoke(Object obj, Object obj2) {

    switch (this.kind) {
      case 0:
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
        // For kind 0 the slots must hold an f_2, a String message and a Function0 retry.
        f_2 modifier = (f_2) this.first;
        String message = (String) this.second;
        Function0 retry = (Function0) this.third;
        // ErrorState takes the flags first and the Composer last.
        SearchComponentsKt.ErrorState(updateChangedFlags, retry, modifier, message, composer);
        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags2 = BitMaskUtil.updateChangedFlags(
                this.changed | 1);
        // Any kind other than 0 expects a state, a list source and actions in the three slots.
        JalteTixState jalteTixState = (JalteTixState) this.first;
        ListSource listSource = (ListSource) this.second;
        JalteTixActions jalteTixActions = (JalteTixActions) this.third;
        JalteTixScreenKt.JalteTixContent(jalteTixState, listSource, jalteTixActions,
                composer2, updateChangedFlags2);
        return Unit.INSTANCE;

    }


  }
}
