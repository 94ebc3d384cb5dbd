/*
 * Composable lambda that shows JalteTixRoute with the fragment's view model and a JalteTixActions
 * bundle whose two callbacks wrap the router taken from bindingLazy.
 */
package co.dalleno.media.ui.jaltetix.view;

import kotlin.jvm.functions.Function2;

import media.shorts.lambdas.JalteTixActions;

import media.shorts.lambdas.JalteTixRouter;

import media.shorts.lambdas.ShortsTrimHandler;

import app.factory2.DependencyProvider;

import app.jaltetix.view.JalteTixScreenKt;

import co.dalleno.media.ui.jaltetix.viewmodel.JalteTixViewModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class JalteTixContent implements Function2<Composer, Integer, Unit> {
  public final JalteTixFragment fragment;

  public JalteTixContent(JalteTixFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(Composer composer, Integer i) {
    // The body runs unless the low two change bits are 2 and the composer can skip.
    if ((i & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    JalteTixViewModel viewModel =
        (JalteTixViewModel) fragment.viewModelLazy.getValue();
    JalteTixRouter binding$delegate =
        (JalteTixRouter) fragment.bindingLazy.getValue();
    // Fails fast with NullPointerException if bindingLazy yields null, before either callback
    // captures it.
    binding$delegate.getClass();
    JalteTixScreenKt.JalteTixRoute(viewModel,
        new JalteTixActions(new DependencyProvider(binding$delegate, 4),
        new ShortsTrimHandler(binding$delegate)), composer, 0);
    return Unit.INSTANCE;
  }
}
