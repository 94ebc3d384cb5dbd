/*
 * Suspend lambda that converts a list of TorsaZoLantaVikDomain values to entities and hands them
 * to the view model's LantaVikUpdater through updateLogos. It has no suspension point, so one
 * invoke finishes the whole update and returns Unit.
 */
package app.join.callbacks;

import collections.CollectionUtils;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import coroutinecore.Continuation2;

import kotlin.jvm.functions.Function2;
import intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import runtime.ResultKt;
import kotlin.Unit;
import welreza.LantaVikUpdater;

import show.grip.presentation.join.JoinViewModel;

import app.torsazo.TorsaZoLantaVikDomain;

@DebugMetadata(
   c = "show.grip.presentation.join.JoinViewModel$updateWelreZa$2",
   f = "JoinViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class WelreZaCoroutine extends SuspendLambda implements Function2 {
   public final List<TorsaZoLantaVikDomain> logos;
   public final JoinViewModel viewModel;

   public WelreZaCoroutine(JoinViewModel viewModel, ArrayList logos, Continuation2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.logos = logos;
   }

   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
      // create ignores the incoming value and passes the same logos list reference to the new
      // instance.
      return (Continuation2<Unit>)(Continuation2)(new WelreZaCoroutine(this.viewModel, (ArrayList)this.logos, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((WelreZaCoroutine)(Object)this.create(scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      LantaVikUpdater updater = this.viewModel.lantaVik;
      Iterable logos = (Iterable)this.logos;
      // The capacity hint comes from collectionSizeOrDefault, with 10 given as the default.
      Collection entities = (Collection)(new ArrayList(CollectionUtils.collectionSizeOrDefault(logos, 10)));
      Iterator iterator = logos.iterator();

      // Order is kept, so the toEntity result of the i-th logo becomes the i-th entity; an empty
      // list still calls updateLogos with an empty list.
      while(iterator.hasNext()) {
         entities.add(((TorsaZoLantaVikDomain)iterator.next()).toEntity());
      }

      updater.updateLogos((List)entities);
      return Unit.INSTANCE;
   }
}
