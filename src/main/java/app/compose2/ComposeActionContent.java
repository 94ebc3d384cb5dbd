/*
 * Stores the arguments of one SearchComponentsKt.SearchField call so that call can be run again.
 * invoke receives a Composer and a Number, then calls SearchField with the stored modifier, text
 * state and action.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.f_2;

import kotlin.Unit;

import textfield.TextFieldState;

import composition.Composer;

public final class ComposeActionContent implements Function2 {

  public final f_2 modifier;
  public final TextFieldState textState;
  public final Function0 onAction;
  public final int changed;

  public ComposeActionContent(f_2 modifier, TextFieldState textState, Function0 onAction, int changed) {
    this.modifier = modifier;
    this.textState = textState;
    this.onAction = onAction;
    this.changed = changed;
  }

  @Override public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // Bit 0 is set before BitMaskUtil.updateChangedFlags runs, so a stored 4 goes in as 5 and a
    // stored 5 stays 5.
    int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
    f_2 modifier = this.modifier;
    TextFieldState textFieldState = this.textState;
    Function0 function0 = this.onAction;
    SearchComponentsKt.SearchField(modifier, textFieldState, function0, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
