/*
 * A no-argument action that reports a flipped boolean: invoke passes the negation of the captured
 * checked value to onToggle, so true sends false. Because checked is fixed at construction, every
 * call sends the same value.
 */
package app.compose2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanToggleAction implements Function0 {

  public final boolean checked;
  public final Function1 onToggle;

  public BooleanToggleAction(boolean checked, Function1 onToggle) {
    this.onToggle = onToggle;
    this.checked = checked;
  }

  @Override public Object invoke() {
    Function1 function1 = this.onToggle;
    Boolean valueOf = Boolean.valueOf(this.checked);
    function1.invoke(Boolean.valueOf(!valueOf.booleanValue()));
    return Unit.INSTANCE;
  }
}
