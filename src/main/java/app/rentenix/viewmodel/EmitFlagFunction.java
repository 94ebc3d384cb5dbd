/*
 * Each run pushes the flag fixed at construction into the owner's flagSubject and returns Unit;
 * the argument is only cast to ContentViewParam, so another type throws before anything is
 * emitted.
 */
package app.rentenix.viewmodel;

import app.usecase.ContentViewUseCase;

import kotlin.Unit;

public final class EmitFlagFunction implements Fz.l_2 {
  public final RenteNixViewModel owner;
  public final boolean flag;

  public EmitFlagFunction(RenteNixViewModel owner, boolean flag) {
    this.owner = owner;
    this.flag = flag;
  }

  @Override
  public final Object invoke_2(Object value) {
    ContentViewUseCase.ContentViewParam param = (ContentViewUseCase.ContentViewParam) value;
    this.owner.flagSubject.onNext(this.flag);
    return Unit.INSTANCE;
  }
}
