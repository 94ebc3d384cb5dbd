/*
 * Composable lambda that shows HelpSavingLiveButton and hands it a click callback, bound to the
 * held fragment, that is kept in the composer's remembered slot.
 */
package co.dalleno.live.menu.ui.help;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import app.join.callbacks.ArgumentProducer;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import livehelp.ButtonComposables;

public final class HelpSavingLiveContent implements Function2<Composer, Integer, Unit> {
  public final HelpSavingLiveDialogFragment fragment;

  public HelpSavingLiveContent(HelpSavingLiveDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(Composer composer, Integer i) {
    // Skips only when the low two change bits equal 2 and the composer allows it: i = 6 gives 6 &
    // 3 = 2 and skips, while i = 3 runs the body.
    if ((i & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    composer.startReplaceGroup(-1566855431);
    // Remembers the callback for this fragment instance.
    boolean invalid =
        composer.changedInstance(fragment);
    Object context$delegate = composer.rememberedValue();
    // A new callback is built on the first composition or when the fragment instance changes;
    // otherwise the stored one is reused.
    if (invalid || context$delegate == Composer.Companion.getEmpty()) {
      context$delegate = new ArgumentProducer(fragment, 11);
      composer.updateRememberedValue(context$delegate);
    }
    composer.endReplaceGroup();
    ButtonComposables.HelpSavingLiveButton((Function0) context$delegate, composer, 0);
    return Unit.INSTANCE;
  }
}
